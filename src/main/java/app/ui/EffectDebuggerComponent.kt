/*
 * Acts as the UI slot component for the effect debugger panel. It supplies the initial state and
 * click actions, and routes button clicks and commands to the editor bridge taken from the
 * session. shareDebugData and sendCommand prepare folders under the app's external files dir on
 * the calling thread, then launch suspend work in the lifecycle scope. loadColorConfig toggles the
 * panel's button list and color config: one call loads and dispatches them, and the next call
 * clears them.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.shortvideo.edit.effectdebugger.ColorConfig
import java.io.File
import ui.slot.UISlotComponent

class EffectDebuggerComponent(
    val scene: EditorSession?,
    val dataSource: DiContainer,
    val lifecycleOwner: SceneHost
) : UISlotComponent<EffectDebuggerView, Any, EffectDebuggerState, EffectDebuggerAction>(lifecycleOwner), EffectDebuggerView {
    /**
     * Read once at construction. A null session leaves it null, and every bridge call in this code
     * is then skipped.
     */
    val bridge: EditorBridge? = scene?.getEditorBridge()

    /**
     * True after loadColorConfig has dispatched loaded data; the next call uses it to clear
     * instead of reload.
     */
    var loading: Boolean = false

    /**
     * 初始化State
     */
    override val state: () -> EffectDebuggerState = { EffectDebuggerState.init }

    /**
     * 初始化Action
     */
    override val actions: () -> EffectDebuggerAction = {
        EffectDebuggerAction(
            onClickMain = {
                ActivityConfig2.log(2)
                this.show()
            },
            onClickButton = { button -> shareDebugData(button) },
            onClickSendCmdButton = { cmd -> sendCommand(cmd) }
        )
    }

    /**
     * Ensures the EffectDebugData folder exists, throwing if it cannot be made, then launches
     * ButtonShareLambda for a file inside it. The launch returns at once, and the work runs in the
     * lifecycle scope.
     */
    fun shareDebugData(button: EffectDebugButton) {
        val dir: File = LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/EffectDebugData"))).also {
            if (!it.exists() && !it.mkdirs()) {
                throw IllegalStateException("Check failed.")
            }
        }
        val debugFile = LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/EffectDebugData/").append(null as String?)))
        CoroutineBuilders.launch(lifecycleOwner.lifecycleScope) {
            ButtonShareLambda(button, debugFile, this@EffectDebuggerComponent).run()
        }
    }

    fun sendCommand(cmdName: String) {
        val dir: File = LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/EffectDebugData"))).also {
            if (!it.exists() && !it.mkdirs()) {
                throw IllegalStateException("Check failed.")
            }
        }
        // Before the command runs, the CMD folder is created or emptied, so it holds only this
        // command's output.
        val path = LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/EffectDebugData/CMD")))
        if (!path.exists()) {
            if (!path.mkdirs()) {
                throw IllegalStateException("Check failed.")
            }
        } else {
            val fileArray = path.listFiles()
            if (fileArray != null) {
                for (f in fileArray) {
                    FileDeleter.delete(f)
                }
            }
        }
        // The command name and output folder path reach the bridge before the follow-up work is
        // launched.
        bridge?.callDebugFunction(cmdName, path.absolutePath)
        CoroutineBuilders.launch(lifecycleOwner.lifecycleScope) {
            CmdButtonClickLambda(path, this@EffectDebuggerComponent).run()
        }
    }

    override fun onShowPanel(): kotlin.Unit {
        ActivityConfig2.log(2)
        this.show()
    }

    /**
     * Load UI Color Data
     */
    fun loadColorConfig() {
        // On a second call in a row, both fields are cleared and the flag is reset, so calls
        // alternate between showing and clearing.
        if (loading) {
            loading = false
            dispatch { it.copy(buttonList = null, colorConfig = null) }
            return
        }
        val colorConfig = bridge?.callDebugFunction("{\"functionName\":\"getUIColor\"}", "")
        val buttonList = bridge?.getButtonConfig()
        val gson: Gson = GsonHolder2.getInstance().getGson()
        var jsonStr2: ButtonListWrapper? = null
        // A null or empty button config leaves the list null; the !! throws if parsing a non-empty
        // string yields null.
        if (!buttonList.isNullOrEmpty()) {
            val parsed = GsonProtectorUtils.fromJson(gson, buttonList, ButtonListWrapper::class.java)!!
            jsonStr2 = parsed
        }
        var jsonStr1: ColorConfig? = null
        // Only an exact empty string skips parsing; a null result, as with no bridge, is still
        // passed to fromJson.
        if (colorConfig != "") {
            jsonStr1 = GsonProtectorUtils.fromJson(gson, colorConfig, ColorConfig::class.java)
        }
        // The flag is set before dispatch so that the next call takes the clearing branch.
        loading = true
        dispatch { it.copy(buttonList = jsonStr2, colorConfig = jsonStr1) }
    }

}

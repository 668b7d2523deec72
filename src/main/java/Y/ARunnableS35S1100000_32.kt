/*
 * Runs one of five small jobs, picked by taskIndex, on the holder and key given to the public
 * constructor. run wraps each job in a named trace section and catches any throwable, rethrowing
 * it unless ExceptionFilter marks it ignorable. The two close jobs send a message to the holder's
 * handler, delete the file at key unless its name ends in "wav", then send a second message. The
 * render job builds a drawable for key and posts either it or null to the main thread through
 * ARunnableS98S0200000_32.
 */
package Y

import X.AudioRecordScene
import X.BridgeLogger
import X.ContentComponent
import X.EditAudioRecordScene
import X.ErrorContext
import X.ErrorType
import X.ExceptionFilter
import X.FileUtils
import X.MainThreadRunner
import X.MynaSdkErrorEvent
import X.NavigationStateHolder
import X.NavigationStateSnapshot
import X.TraceLogger
import android.text.TextUtils
import com.zenlafen.react.bridge.ReadableMap
import java.util.HashMap
import kotlin.jvm.internal.AwS269S0000000_32

/**
 * @param taskIndex 选择 run() 执行的任务
 */
class ARunnableS35S1100000_32 private constructor(val taskIndex: Int) : Runnable {
    /**
     * The object the job acts on. It is cast to ReadableMap for tasks 0 and 1,
     * EditAudioRecordScene for 2, ContentComponent for 3 and AudioRecordScene for 4, so a
     * mismatched type throws ClassCastException inside run.
     */
    @JvmField
    var holder: Any? = null
    /**
     * File path for tasks 2 and 4, render key for task 3, and the params lookup name for tasks 0
     * and 1.
     */
    @JvmField
    var key: String? = null

    /**
     * The only public way to build an instance, so holder and key are always set together with the
     * index.
     */
    constructor(
        target: Any?,
        key: String?,
        taskIndex: Int
    ) : this(taskIndex) {
        this.holder = target
        this.key = key
    }

    /**
     * The close message goes out before the file is deleted and the finish message after it. A
     * null key fails at the !! below.
     */
    private fun closeWithDelFile(){
        val holder =  holder as EditAudioRecordScene
        holder.isLoadingVisible =  false
        holder.handler.sendEmptyMessage(holder.closeMessage)
        // The suffix check is case-sensitive. "take.wav" is kept, while "take.WAV" and "take.mp3"
        // are deleted.
        if (!key!!.endsWith("wav", false)) {
            FileUtils.deleteFile(key)
        }
        holder.handler.sendEmptyMessage(holder.finishMessage)
    }

    private fun renderSvg() {
        val component = holder as ContentComponent
        val currentKey = key

        // runCatching turns any throwable from createDrawable into the onFailure branch, so render
        // errors never reach the ExceptionFilter check in run.
        runCatching {
            component.createDrawable(currentKey, component.measuredWidth, component.measuredHeight, component.textStyle)
        }.onSuccess { drawable ->
            if (component.pendingKey == currentKey) {
                MainThreadRunner.runOnMainThread(ARunnableS98S0200000_32(component, drawable, 55))
            }
        }.onFailure { throwable ->
            val error = "SVG render failed: ${throwable.message}"
            // The message is logged and then reported, and both happen before the null result is
            // posted.
            BridgeLogger.log(AwS269S0000000_32(error, 3))
            reportRenderError(component, error)
            MainThreadRunner.runOnMainThread(ARunnableS98S0200000_32(component, null, 55)) // 渲染失败时，通知更新视图
        }
    }

    /**
     * Every render failure is reported as RENDER_ERROR with the fixed code 5005, in an error
     * context built from the component's Android context.
     */
    private fun reportRenderError(component: ContentComponent, error: String) {
        MynaSdkErrorEvent(
            errorType = ErrorType.RENDER_ERROR,
            errorCode = 5005,
            errorMessage = error
        ).report(ErrorContext.fromContext(component.context))
    }

    private fun navigateTo(){
        val firstMap: HashMap<String, Any?> = HashMap<String, Any?>()
        val readableMap: ReadableMap? = holder as ReadableMap?
        readableMap?.asHashMap()
        val navigationStateHolder: NavigationStateHolder = NavigationStateHolder.instance
        if (TextUtils.isEmpty(key) != true) {
            val snapshot: NavigationStateSnapshot? = navigationStateHolder.currentSnapshot
            if (snapshot != null) {
                val params: Map<String, Any?>? = snapshot.params
                if (params != null) {
                    val obj = params.get(key)
                    if (obj is String) {
                        val extraParams = obj as String?
                    }
                }
            }
        }
    }

    private fun replace(){
        val nativeHashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        val readableMap: ReadableMap? = holder as ReadableMap?
        readableMap?.asHashMap()
        val navigationStateHolder: NavigationStateHolder = NavigationStateHolder.instance
        if (TextUtils.isEmpty(key) != true) {
            val snapshot: NavigationStateSnapshot? = navigationStateHolder.currentSnapshot
            if (snapshot != null) {
                val params: Map<String, Any?>? = snapshot.params
                if (params != null) {
                    val obj = params.get(key)
                    if (obj is String) {
                        val extraParams = obj as String?
                    }
                }
            }
        }
    }

    private fun closeWithDelFileForFtc(){
        val holder =  holder as AudioRecordScene
        holder.isRecording =  false
        // The same order as closeWithDelFile, but with literal message values. 1 is sent before
        // the deletion and 4 after it.
        holder.handler.sendEmptyMessage(1)
        if (!key!!.endsWith("wav", false)) {
            FileUtils.deleteFile(key)
        }
        val holder1 =  holder as AudioRecordScene
        holder1.handler.sendEmptyMessage(4)
    }

    /**
     * Any index outside 0 to 4 falls to the empty else branch and does nothing.
     */
    override fun run() {
        when {
            taskIndex == 0 -> {
                TraceLogger.beginSection("NavigationModule@c665.navigateTo\$1")
                try {
                    navigateTo()
                }catch (th: Throwable){
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("NavigationModule@c665.navigateTo\$1")
            }
            taskIndex == 1 -> {
                TraceLogger.beginSection("NavigationModule@c665.replace\$1")
                try {
                    replace()
                }catch (th: Throwable){
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("NavigationModule@c665.replace\$1")
            }
            taskIndex == 2 -> {
                TraceLogger.beginSection("EditAudioRecordScene@9075.closeWithDelFile\$target\$1")
                try {
                    closeWithDelFile()
                }catch (th: Throwable){
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("EditAudioRecordScene@9075.closeWithDelFile\$target\$1")
            }
            taskIndex == 3 -> {
                TraceLogger.beginSection("MynaSVGElementViewManager@4fec.scheduleRenderSvg\$1")
                try {
                    renderSvg()
                }catch (th: Throwable){
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("MynaSVGElementViewManager@4fec.scheduleRenderSvg\$1")
            }

            taskIndex == 4 -> {
                TraceLogger.beginSection("FTCEditAudioRecordScene@eb2b.closeWithDelFile\$target\$1")
                try {
                    closeWithDelFileForFtc()
                }catch (th: Throwable){
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("FTCEditAudioRecordScene@eb2b.closeWithDelFile\$target\$1")
            }


            else -> {

            }
        }
    }

    /**
     * Prefixes the default identity string with the index, for example
     * "3_Y.ARunnableS35S1100000_32@1b2c".
     */
    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }
}

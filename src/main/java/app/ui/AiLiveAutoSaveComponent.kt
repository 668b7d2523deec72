package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS8S0201100_7

class AiLiveAutoSaveComponent(private val diContainer: DiContainer) : BaseDiComponent(), AILiveToastCallbacks, DiContainerOwner {

    val selfApi: AILiveToastCallbacks = this

    private val editModel by DiProvider.createProperty(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi by DiProvider.createDelegate(diContainer, VideoPublishEditView::class.java, null)
    private val editAutoSaveDraftApi by DiProvider.createDelegate(diContainer, EditAutoSaveDraftApi::class.java, null)
    val editExitApi by DiProvider.createDelegate(diContainer, ClipState::class.java, null)
    private val taskHandler by DiProvider.createProperty(diContainer, AILiveEditCallbacks::class.java, null)
    private val nleEditor: NLEEditor by LazyHelper.createLazy(AwS534S0100000_7(this, 313))

    override fun showLoading(onCleared: () -> Unit) {
        AiLivePhotoDraftHelper.saveDraft(
            getContext(this),
            "ai_livephoto_publish_auto_save",
            29,
            editModel,
            editExitApi,
            AwS569S0100000_7(onCleared, 336),
        )
    }

    override fun showMessage(message: String, retryCount: Int) {
        showMessageWithCallback(message, retryCount, AwS534S0100000_7(this, 314))
    }

    override fun showMessageWithCallback(
        message: String,
        retryCount: Int,
        onCleared: () -> Unit,
    ) {
        taskHandler.onRestore()
        taskHandler.onCancelled()
        if (ContentInfoUtils.isDraft(editModel)) {
            val clipState = editExitApi
            if (clipState != null) {
                if (!clipState.isEmpty) {
                    val autoSaveDraftApi = editAutoSaveDraftApi
                    if (autoSaveDraftApi != null) {
                        autoSaveDraftApi.start()
                    }
                    onCleared.invoke()
                    AiLivePhotoDraftHelper.onSaveResult(retryCount, TuxDialogHelper.resolveHostActivity(getContext(this)))
                    return
                }
            }
            // Saves through the exit API while a loading dialog is shown.
            val context = getContext(this)
            val exitApi = editExitApi
            val onCleared2 = AwS569S0100000_7(onCleared, 334)
            val saveStartMs = System.currentTimeMillis()
            val dialog = AiLivePhotoDraftHelper.createLoadingDialog(context)
            if (exitApi != null) {
                dialog.show()
                exitApi.saveDraftWithCallbacks(message, retryCount, AFwS181S0000000_7.`get$arr$`(336), CreativeLoadingDismissAction(dialog, retryCount, context, onCleared2, saveStartMs), AwS8S0201100_7(dialog, onCleared2, retryCount, saveStartMs, 0))
            } else {
                onCleared.invoke()
            }
            return
        }
        AiLivePhotoDraftHelper.saveDraft(getContext(this), message, retryCount, editModel, editExitApi, AwS569S0100000_7(onCleared, 335))
    }

    override fun getApiComponent(): app.ui.ComponentMarker {
        return selfApi
    }

    override fun getDiContainer(): app.ui.DiContainer {
        return diContainer
    }
}

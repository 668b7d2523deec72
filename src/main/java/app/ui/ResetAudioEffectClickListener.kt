/*
 * Resets the audio effect on confirm: the optional handler resets it through the preview API, then
 * the parameter is cleared and onDone runs.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0

/**
 * 重置音效确认按钮的点击监听：先交给 ApplyHandler 重置，再清空音效参数并回调。
 */
class ResetAudioEffectClickListener(
    private val itemProvider: Function0<ApplyHandler?>?,
    private val previewApi: EditPreviewApi2,
    private val editModel: VideoPublishEditModel,
    private val onDone: Function0<Unit>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        itemProvider?.invoke()?.onResetAudioEffect(previewApi, editModel)
        // This runs even when the provider or handler is null.
        editModel.veAudioEffectParam = null
        onDone()
    }
}

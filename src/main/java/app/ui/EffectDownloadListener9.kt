/*
 * Mirrors effect download callbacks into the view model's download state store, always with notify
 * set so state observers hear every step, and raises failure and error events on the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.BaseStickerListViewModel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectDownloadListener9(
    val viewModel: BaseStickerListViewModel
) : DownloadListener {
    override fun onStart(effect: Effect) {
        viewModel.downloadStateStore.updateState(effect, DownloadState7.DOWNLOADING, null, true)
    }

    override fun onProgress2(progress: Int, effect: Effect) {
        viewModel.downloadStateStore.updateState(effect, DownloadState7.DOWNLOADING, progress, true)
    }

    override fun onError(effect: Effect, result: ExceptionResult) {
        viewModel.downloadStateStore.updateState(effect, DownloadState7.DOWNLOAD_FAILED, null, true)
        viewModel.failedEvent.setValue(EventValue(effect))
        // Every failure raises failedEvent above, but the error event fires only when the message
        // is neither "10001" nor "10029".
        if ("10001" != result.msg && "10029" != result.msg || "10028" == result.msg) {
            viewModel.errorEvent.setValue(EventValue(effect))
        }
    }

    override fun onSuccess(effect: Effect) {
        viewModel.downloadStateStore.updateState(effect, DownloadState7.DOWNLOAD_SUCCESS, null, true)
        // Once the state is recorded, the icon handler is told about the finished download with
        // the "effect_icon" key.
        EffectIconHandler.onEffectDownloaded(effect, "effect_icon")
    }
}

/*
 * Reports how one effect download is going back to RecommendPropPresenter, turning each stage into
 * a DownloadState for updateEffectState. Success and error first hide the presenter's loading
 * callback, if one is set.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS146S0201000_21

class EffectDownloadListener12(private val presenter: RecommendPropPresenter) : EffectDownloadListener8 {
    override fun onStart(effect: Effect) {
        this.presenter.updateEffectState(effect, DownloadState.DOWNLOADING, null)
    }
    override fun onProgress2(i: Int, effect: Effect) {
        // Progress is the only event sent through the main-thread executor. The other callbacks
        // call the presenter on whatever thread invokes them.
        MainThreadExecutor9.runOnMainThread(AwS146S0201000_21(this.presenter, i, effect, 3))
    }
    override fun onSuccess(effect: Effect) {
        val loadingCallback = this.presenter.loadingCallback
        if (loadingCallback != null) {
            loadingCallback.hide()
        }
        this.presenter.updateEffectState(effect, DownloadState.DOWNLOAD_SUCCESS, null)
    }
    override fun onError(effect: Effect, e: ExceptionResult) {
        val loadingCallback = this.presenter.loadingCallback
        if (loadingCallback != null) {
            loadingCallback.hide()
        }
        this.presenter.updateEffectState(effect, DownloadState.DOWNLOAD_FAILED, null)
    }
}

/*
 * Maps effect download callbacks onto the holder's download view: start resets the progress,
 * success shows the loading animation and an error hides the loader, with each event logged.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Reflects the download state of a pro template effect on the holder's download view
 */
class ProTemplateDownloadListener(val holder: ProTemplateEffectViewHolder) :
    EffectListenerAdapter() {
    override fun onStart(effect: Effect) {
        ToolsLog.info(LogTag.TAG, "ProTemplateEffectViewHolderV2", "onDownloading($effect)")
        holder.downloadView.resetProgress()
    }

    override fun onSuccess(effect: Effect) {
        ToolsLog.info(LogTag.TAG, "ProTemplateEffectViewHolderV2", "onSuccess($effect)")
        holder.downloadView.showLoadingAnim()
    }

    override fun onProgress2(progress: Int, effect: Effect) {
        ToolsLog.debug(LogTag.TAG, "ProTemplateEffectViewHolderV2", "onProgress($progress)")
        // Progress updates are posted to the main thread before touching the view, while the other
        // callbacks call the view on whatever thread they arrive.
        MainThreadExecutor9.runOnMainThread {
            holder.downloadView.updateProgress(progress)
        }
    }

    override fun onError(effect: Effect, ex: ExceptionResult) {
        ToolsLog.error(LogTag.TAG, "ProTemplateEffectViewHolderV2", "onFailed($effect, $ex)")
        holder.downloadView.hideLoading()
    }
}

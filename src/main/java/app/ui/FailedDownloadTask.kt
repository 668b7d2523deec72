/*
 * Handles a failed voice download for one panel task. It stops if the panel has moved on to
 * another task. Otherwise it hides loading, picks a toast text, records and reports the error
 * through the panel's shared ErrorReport, shows the toast, and unselects the failed voice before
 * refreshing the list. run() wraps this in a trace section and rethrows any Throwable that
 * ExceptionInterceptor does not intercept.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import com.ss.android.ugc.tiktok.lite.R

class FailedDownloadTask(
    val startTask: Int,
    val tTSPanelUIComponent: TTSPanelUIComponent,
    val errorMsg: String?,
    val failCode: Int,
    val taskId: String?,
    val readTextEffectBean: ReadTextEffectBean,
) : Runnable {
    fun handleDownloadFailed() {
        // A callback from an earlier task is ignored, so it cannot change the state of the task
        // now shown.
        if (this.startTask != tTSPanelUIComponent.currentTask) {
            return
        }
        tTSPanelUIComponent.updateState { tTSPanelUIComponent.hideLoading() }

        val msgBuilder = CreativeToastBuilder()
        if (!NetworkUtils.isNetworkAvailable(tTSPanelUIComponent.context)) {
            msgBuilder.messageRes(R.string.foz)
        } else {
            //自定义后台具体错误
            if (errorMsg != null && !TextUtils.isEmpty(errorMsg)) {
                // A non-empty server message takes priority over the generic text, but only when
                // the network is available.
                msgBuilder.message(errorMsg)
            } else {
                msgBuilder.messageRes(R.string.ttn)
            }
        }
        //埋点上报
        tTSPanelUIComponent.errorReport.setErrorCode(failCode)
        // A null message or task id is stored as the text "unknown error" rather than left out of
        // the report.
        tTSPanelUIComponent.errorReport.setErrorMessage(errorMsg ?: "unknown error")
        tTSPanelUIComponent.errorReport.setErrorSource(ErrorSource.SAMI_SERVER.value)
        tTSPanelUIComponent.errorReport.eventData.put("task_id", taskId ?: "unknown error")
        tTSPanelUIComponent.errorReport.report()

        ToastHelper.show(tTSPanelUIComponent.activity, 3019, msgBuilder)

        //取消选中状态
        for (list in tTSPanelUIComponent.tabList) {
            // Only the first matching bean across all tabs is unselected, because the loop stops
            // at the first tab that holds it.
            val findBean = list.find { it.effect.effectId == readTextEffectBean.effect.effectId }
            if (findBean != null) {
                findBean.selected = false
                break
            }
        }
        tTSPanelUIComponent.updateState { tTSPanelUIComponent.refreshEffectList() }
    }

    override fun run() {
        LifecycleEnhancer.beginSection("TTSPanelUIComponent@ceaf.downloadFailed$1")
        try {
            handleDownloadFailed()
        } catch (e: Throwable) {
            if (!ExceptionInterceptor.intercept(e)) {
                throw e
            }
        }
        LifecycleEnhancer.endSection("TTSPanelUIComponent@ceaf.downloadFailed$1")
    }
}

/*
 * Waits, then reports a popup show only if the popup manager lists that popup id as showing with
 * its flag set. It resolves an enter-from value and sends it both to the popup executor and to
 * PopupReporter.
 */
package app.ui

import android.content.Context
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

suspend fun reportPopupShowTask(binder: PopupBinder, context: Context) {
    TraceLogger.begin("PopupMonitorServiceImpl@8747.reportPopupShow\$1")
    // Popup ids in the exempt set wait the experiment's report delay. All other popups wait 1000
    // ms.
    val delay = if (PopupMonitorServiceImpl.exemptPopupIds.contains(binder.popupId)) {
        UgPopupRefactorExpHolder.data.reportDelayTime
    } else {
        1000L
    }
    DelayHelper2.delay(delay)
    val popupId = binder.popupId

    val pair = PopupManager.geiEffectShowingHasCallback().find { it.first == popupId }

    if (pair != null && pair.second) {
        val serviceImpl = PopupMonitorServiceImpl
        val coreHelperSliceData = serviceImpl.buildSnapshot()

        val enterFrom: String
        // With the flag on, a non-empty binder value other than "other" is kept. Otherwise, or
        // with the flag off, the title from getTitle is used.
        if (AbTestUtil.getEnterFromFlag() != 0) {
            if (binder.enterFrom.isNotEmpty() && binder.enterFrom != "other") {
                enterFrom = binder.enterFrom
            } else {
                FilterLogger.log("reportPopupShow: miss enter from")
                enterFrom = serviceImpl.getTitle(context)
            }
        } else {
            enterFrom = serviceImpl.getTitle(context)
        }

        PopupManager.getConfig().executor.execute(ShowRunnable(binder.popupId, binder.popupName, enterFrom))

        PopupReporter.reportShow(
            binder.popupId,
            PopupType6.POPUP,
            coreHelperSliceData,
            binder.popupName,
            2,
            enterFrom
        )
    }
    TraceLogger.end("PopupMonitorServiceImpl@8747.reportPopupShow\$1")
}

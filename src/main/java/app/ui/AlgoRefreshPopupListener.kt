/*
 * Handles the lifecycle of the algorithm-refresh half-sheet popup. On show, it logs one impression
 * event, but only if the manager's reasons include an ALGO_REFRESH entry. Dismissal reports a
 * "close" click, and the "stopRefresh" action reports its click before stopping the refresh
 * through the compliance service. Link, hidden and generic events are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.business.whythisvideo.AdjustableWhyThisVideoManager
import com.ss.android.ugc.aweme.feed.model.RecReasonEntryType
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

class AlgoRefreshPopupListener(
    val manager: AdjustableWhyThisVideoManager,
    val enterFrom: String
) : PopupCallbacks {
    
    override fun onShow(context: ActionContext) {
        // With no reasons struct, the show event is never logged.
        val reasonList = manager.reasonsStruct?.getReasons() ?: return
        
        for (i in reasonList) {
            if (i.type == RecReasonEntryType.ALGO_REFRESH.getType()) {
                EventTracker43.trackEventAll("refresh_in_progress_halfsheet_show", singleEntryMap("enter_from" to enterFrom))
                // Stopping at the first match logs the show event once per display, even when
                // several entries are ALGO_REFRESH.
                break
            }
        }
    }
    
    override fun onDismiss(context: ActionContext) {
        AdjustableWhyThisVideoManager.reportRefreshHalfsheetClick("close", enterFrom)
    }
    
    override fun onActionClick(action: UniversalPopupAction, context: ActionContext) {
        val id = action.getActionId()
        if (id == "stopRefresh") {
            AdjustableWhyThisVideoManager.reportRefreshHalfsheetClick("stop_refresh", enterFrom)
            ComplianceServiceProvider.getAlgoRefreshService().stopRefresh()
        }
    }
    
    override fun onOpenLink(flag: Boolean?, url: String?) {}
    override fun onHidden() {}
    override fun onEvent(event: String, context: ActionContext) {}
}

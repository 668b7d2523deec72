/*
 * Popup callbacks for a geo-block popup. Showing it reports the model's error code and the
 * context's rule id to the geo-blocking service, if one is available. Dismissal, clicks, retries,
 * events and state changes are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

class GeoBlockingHandler(
    @JvmField val model: PopupModel
) : PopupCallbacks {
    override fun onShow(context: ActionContext) {
        pluggableSpi(IGeoBlockingService::class.java)?.reportShown(model.errorCode.toString(), context.ruleId)
    }
    override fun onDismiss() {
    }

    override fun onActionClick(action: UniversalPopupAction, context: ActionContext) {
    }

    override fun onRetry(context: ActionContext) {
    }

    override fun onEvent(eventName: String, context: ActionContext) {
    }

    override fun onStateChanged(angle: Boolean?, statusId: String?) {
    }
}

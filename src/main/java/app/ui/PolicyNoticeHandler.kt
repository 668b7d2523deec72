/*
 * Popup callbacks that ask the policy-notice service, if one is available, to show its notice when
 * the popup appears. Dismissal, clicks, retries, events and state changes do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

class PolicyNoticeHandler : PopupCallbacks {
    override fun onShow(context: ActionContext) {
        pluggableSpi(IPolicyNoticeService::class.java)?.showNotice()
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

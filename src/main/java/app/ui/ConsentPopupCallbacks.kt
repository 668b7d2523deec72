/*
 * Adapts universal popup callbacks to one consent collection. BasePopupFactory passes its onShow
 * and onDismissed callbacks here as approveAction and rejectAction. Action clicks go to
 * ConsentResultParser, which reports the parsed decision through dispatcher. Result, close and
 * event callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

internal class ConsentPopupCallbacks(
	private val factory: BasePopupFactory,
	private val param: CollectConsentParam,
	private val approveAction: Function0<Unit>?,
	private val rejectAction: Function0<Unit>?,
	private val dispatcher: FourArgCallback<String, ConsentStatus, String, String, Unit>
) : PopupCallbacks {
	override fun onResult(result: Boolean?, extra: String?) {
	}

	override fun onClose() {
	}

	override fun onShow(actionContext: ActionContext) {
		approveAction?.invoke()
	}

	override fun onActionClick(action: UniversalPopupAction, actionContext: ActionContext) {
		ConsentResultParser.handleAction(param, action, actionContext, dispatcher)
	}

	override fun onReject(actionContext: ActionContext) {
		rejectAction?.invoke()
	}

	override fun onEvent(event: String, actionContext: ActionContext) {
	}

}

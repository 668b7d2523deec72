/*
 * Listens to a universal popup and runs onContinue only when the clicked action's id is
 * kids_account_creation_continue. Every other callback and action is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

internal class KidsAccountCreationListener(
	private val onContinue: Function0<Unit>
) : PopupCallbacks {
	override fun onShow(actionContext: ActionContext) {
	}

	override fun onActionClick(action: UniversalPopupAction, actionContext: ActionContext) {
		if (action.actionId == "kids_account_creation_continue") {
			onContinue()
		}
	}

	override fun onResult(result: Boolean?, extra: String?) {
	}

	override fun onClose() {
	}

	override fun onReject(actionContext: ActionContext) {
	}

	override fun onEvent(event: String, actionContext: ActionContext) {
	}

}

/*
 * Forwards an account toggle to the view model, storing the new on/off value in its toggleState
 * field and in a copied state.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM

class AccountGroupListener(val viewModel: AccountGroupVM) : AccountToggleCallbacks {
    override fun onToggle(
        idPrefix: String,
        idSuffix: String,
        groupId: String,
        userId: String,
        isOn: Boolean
    ) {
        viewModel.toggleState = isOn
        viewModel.setState { copy(toggled = isOn) }
    }
}

/*
 * Ignores the result and, on each callback, has the view model set its state to reloadedState.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.PrivacyGroupVM

class PrivacyGroupReloadListener(val viewModel: PrivacyGroupVM) : PrivacyCallback<Any?> {
    override fun onResult(result: Any?) {
        val vm = viewModel
        vm.setState { vm.reloadedState(this) }
    }
}

/*
 * Relays profile events to the analytics view model on the main thread, where both handlers
 * rebuild its state through refreshState.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.AnalyticsVM
import org.greenrobot.eventbus.ThreadMode

class AnalyticsEventSubscriber(val viewModel: AnalyticsVM) {

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(profileEvent: ProfileEvent?) {
        viewModel.setState { viewModel.refreshState(this) }
        // Only a plain profile event shares account info, and only when an account service
        // instance exists.
        if (AccountService.instance != null) {
            ForceBindingHelper.shareAccountInfo()
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateEvent: ProfileUpdateEvent?) {
        viewModel.setState { viewModel.refreshState(this) }
    }
}

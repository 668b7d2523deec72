/*
 * Back-press callback for two distribute fragments, chosen by kind. Kind 0 closes the distribute
 * fragment. Kind 1 logs the press and moves the QA fragment's view state to the status-setting
 * page. Other kinds use the base behaviour. The QA constructor always creates the callback
 * enabled.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestConnectDistributeQAFragment

class MultiGuestDistributeBackCallback private constructor(var host: Any, val kind: Int, enabled: Boolean) : BackPressCallbackBase(enabled) {
    /**
     * The public parameter order (enabled, kind) differs from the private constructor's (kind,
     * enabled), and this call swaps them back.
     */
    constructor(fragment: MultiGuestConnectDistributeFragment, enabled: Boolean, kind: Int) : this(fragment, kind, enabled)
    constructor(fragment: MultiGuestConnectDistributeQAFragment, kind: Int) : this(fragment, kind, true)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> closeDistributeFragment()
            1 -> handleQaBack()
            else -> super.handleOnBackPressed()
        }
    }

    fun closeDistributeFragment() {
        (host as MultiGuestConnectDistributeFragment).closeDistribute()
    }

    fun handleQaBack() {
        (host as MultiGuestConnectDistributeQAFragment).apply {
            Logger.e("ConnectStatusDistribute_MultiGuestConnectDistributeQAFragment", "handleOnBackPressed")
            // The state is replaced with a copy whose only change is dialogType, so the back press
            // stays inside the QA flow instead of leaving it.
            viewModel.setState {
                copy(dialogType = DialogPageType.STATUS_SETTING_PAGE)
            }
        }
    }
}

/*
 * Handles the guest invite guide for seats: resetAndShowGuide marks the guide as shown on the
 * invite ability's view model, and onInviteClick logs, tracks and reports a seat click before
 * dispatching it. Only resetAndShowGuide uses the ability.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.ies.sdk.datachannel.DataChannel

class GuestInviteGuide(
    private val host: LayoutBizViewElement,
    private val channel: DataChannel
) {

    /**
     * Set from outside; while it is null, resetAndShowGuide changes nothing.
     */
    var ability: IGuestInviteAbility? = null
    private lateinit var guideView: View
    private var guideContainer: View? = null
    private var guideParent: ViewGroup? = null

    fun resetAndShowGuide() {
        ability?.getViewModel()?.setState { copy(showGuide = true) }
        // The showGuide flag is always set first; the extra "empty_spot_guide" call runs only when
        // ApplyPreviewGate is enabled.
        if (ApplyPreviewGate.isEnabled()) {
            ability?.getViewModel()?.showGuide(null, "empty_spot_guide")
        }
    }

    fun onInviteClick(
        guestStatus: Int,
        action: Int,
        onLineUser: User?,
        inviteMethod: String?,
        inviteMethodTab: String?
    ) {
        Logger.info("GuestInviteGuide", "onClick, action=$action")
        ProviderHelper.getProvider()
            .trackEvent("multi_guest_apply_page", "empty_mask")
        GuestSeatEventReporter.reportGuestSeatIcon(
            position = LinkmicViewUtils.parsePosIdentity(host.window.posIdentity),
            action = "click",
            toUserId = if (onLineUser == null) 0L else onLineUser.id,
            guestStatus = guestStatus,
            inviteEntry = inviteMethod,
            inviteMethodTab = inviteMethodTab
        )
        // Runs last, after logging and both reports, and passes no target.
        ClickDispatchHelper.dispatch(null)
    }
}

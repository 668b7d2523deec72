/*
 * Shows a guest-invite guide on the empty seat with the lowest position id, and reports a
 * seat-icon close event. showGuide records the chosen seat's uiPos and its layout window's
 * identity hash. On resume, a matching hash means the same window is already showing and nothing
 * is redrawn. Otherwise every guide is hidden and a close of type 99 is logged first. logClose
 * reads iconRank and currentExtra, so it reports the seat that showGuide last recorded.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS540S0100000_13

class GuestInviteGuideHelper(channel: DataChannel) : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    var disposable: DisposableTask? = null
    var iconRank = 0
    /**
     * Stays 0 until a guide is shown.
     */
    var shownWindowHash: Int = 0
    var inviteAbility: IGuestInviteAbility? = null
    var currentExtra: GuestInviteGuideExtra? = null
    val guideStateLazy = LinkUtils.createLazy(AwS540S0100000_13(this, 212))

    fun showGuide(extra: GuestInviteGuideExtra?, isResume: Boolean) {
        LinkMicManager.getInstance().reset()
        // Pick the empty seat with the lowest position id.
        val target = MaskElementCollector.getElements(ElementType3.NO_GUEST).minByOrNull { element ->
            element.layoutWindow.posIdentity?.value?.let { StringNumberConverter.parseIntOrNull(it) } ?: Int.MAX_VALUE
        }
        // minByOrNull gives null for an empty list, so the type check also skips that case. Seats
        // with a missing or non-numeric posIdentity rank as Int.MAX_VALUE, so ids "3", none and
        // "1" pick the "1" seat.
        if (target is NoGuestBizViewElement) {
            if (isResume) {
                if (this.shownWindowHash == System.identityHashCode(target.layoutWindow)) {
                    Logger.info("GuestInviteGuideHelper", "showGuestInviteGuide show on the same")
                    return
                }
                hideAllGuides()
                // This runs before iconRank is overwritten below, so the close event reports the
                // previously shown seat's rank.
                logClose(99)
            }
            this.iconRank = target.uiPos ?: 0
            this.shownWindowHash = System.identityHashCode(target.layoutWindow)
            Logger.info("GuestInviteGuideHelper", "showGuestInviteGuide show resume=" + isResume)
            target.showGuestInviteGuide(extra, isResume)
        }
    }

    fun logClose(closeType: Int) {
        // A missing extra or user reports guest_id 0.
        val guestId = this.currentExtra?.user?.id ?: 0L
        val rank = this.iconRank
        val params: HashMap<String, String> = HashMap()
        CommonParamsFiller.fill(null, params)
        params.put("guest_id", guestId.toString())
        params.put("user_id", LinkUtils.currentUserId().toString())
        params.put("set_guest_cnt", MultiGuestManager.getInstance().getMaxPosition().toString())
        params.put("icon_rank", rank.toString())
        params.put("close_type", closeType.toString())
        EventTracker18.report("livesdk_multi_guest_seat_icon_close", params, null, true)
    }

    companion object {
        @JvmStatic
        fun hideAllGuides() {
            LinkMicManager.getInstance().reset()
            for (element in MaskElementCollector.getElements(ElementType3.NO_GUEST)) {
                if (element is NoGuestBizViewElement) {
                    element.showGuestInviteGuide(null, false)
                }
            }
        }
    }

}

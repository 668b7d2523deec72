/*
 * Drives the entry for inviting another host during a multi-guest session, keeping its state in a
 * DataChannel and in AppSettings. observeChannel must run first: it stores the view and channel,
 * registers for scene changes, and shows the apply-count badge and a one-time red dot. onClick and
 * onShow then use the stored channel to clear the badge and publish payloads. unbind undoes the
 * registration and the badge.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.AnchorClickMultiCoHostIconChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkCreatorLeagueCoHostInviteEntranceShowEvent
import com.bytedance.android.live.liveinteract.api.MultiCoHostApplyCountChannel
import com.bytedance.android.live.liveinteract.api.MultiCoHostInteractionShowChannel
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdk.service.ILinkMicInteractAbilityService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * 多人连麦中的多主播连线入口.
 */
class CoHostEntryPresenter(private val container: ViewGroup) : PollViewContract, SceneListener {

    /**
     * Read once on first use, so the position field in both payloads stays fixed for this
     * presenter's lifetime.
     */
    private val moreFlag = lazy { LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine() }
    /**
     * Built from the container, not from the bound view; any access to value, including from
     * onClick or unbind, creates it.
     */
    private val badgeHolder = lazy { ViewHider.build(this.container.findViewById(R.id.iya)) }

    private var rootView: View? = null
    private var badgeView: View? = null
    private var dataChannel: DataChannel? = null
    /**
     * Pending application count taken from MultiCoHostApplyCountChannel; it is zeroed after a
     * click or unbind.
     */
    private var applyCount = 0
    private var shown = false
    private var disabled = false
    /**
     * Set by the red dot callback; when true, a click clears the dot and stores that it was seen.
     */
    private var redDotPending = false

    override fun getTitleRes(): Int = R.string.wnu

    override fun getLayoutRes(): Int =
        if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) R.attr.dz0 else R.attr.dz0

    override fun bindView(
        view: View, tag: String, cb: WeakReference<CoHostInviteCallback>, channel: DataChannel,
        enabled: Boolean, reserved: Int,
    ) {
        // Binding is handled as a click, so all of onClick's effects happen here.
        onClick(view)
    }

    override fun observeChannel(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        rootView = view
        badgeView = view?.findViewById(R.id.iya)
        dataChannel = channel
        // Paired with removeSceneListener in unbind; while registered, every scene change calls
        // resetDisableStatus.
        ServiceLocator.get(ILinkMicInteractAbilityService::class.java)
            .abilityRegistry?.addSceneListener(this)

        channel?.get(MultiCoHostApplyCountChannel::class.java)?.let { count ->
            if (count > 0) {
                applyCount = count
                val holder = badgeHolder.value
                // Drawn with zero offsets; the parent stops clipping children so the badge can
                // extend past its bounds.
                ViewHider.showBadge(holder, count, 0.0f, 0.0f)
                (holder.parent as? ViewGroup)?.clipChildren = false
            }
        }
        val badge = badgeView
        // The dot appears only while co-host is enabled and the stored flag is exactly false;
        // onClick sets the flag to true once the dot was pending.
        if (ServiceLocator.get(IInteractService::class.java).isCoHostEnabled &&
            AppSettings.coHostInvitationRedDot.get() == false
        ) {
            badge.showRedDot(
                owner,
                null,
                RedDotType.COHOST_INVITATION_DURING_MULTI_GUEST_INTERACT_REDDOT,
            ) { pending -> redDotPending = pending }
        }
        channel?.put(MultiCoHostInteractionShowChannel::class.java, true)
        resetDisableStatus()
    }

    override fun onClick(view: View?) {
        Logger.i(TAG, "onClick: disableStatus $disabled")
        dataChannel?.put(MultiCoHostApplyCountChannel::class.java, 0)
        ViewHider.hide(badgeHolder.value)
        if (!disabled) {
            dataChannel?.let { channel ->
                val payload = mutableMapOf<String, String>()
                payload["position"] = if (moreFlag.value) "more" else "interact"
                // Example: with 3 pending applications the payload holds reservation_anchor_cnts
                // "3" and enter_from "appointment_dot"; with none it holds "0" and
                // "icon_during_mg".
                payload["reservation_anchor_cnts"] = applyCount.toString()
                if (applyCount > 0) {
                    payload["enter_from"] = "appointment_dot"
                } else {
                    payload["enter_from"] = "icon_during_mg"
                }
                channel.put(AnchorClickMultiCoHostIconChannel::class.java, payload)
            }
        }
        // Reset only after the payload is built, so the payload reports the count from before the
        // click.
        applyCount = 0
        if (redDotPending) {
            RedDotType.COHOST_INVITATION_DURING_MULTI_GUEST_INTERACT_REDDOT.clearRedDot()
            AppSettings.coHostInvitationRedDot.set(true)
        }
    }

    override fun onShow() {
        if (shown) return
        shown = true
        dataChannel?.let { channel ->
            val payload = mutableMapOf<String, String>()
            payload["position"] = if (moreFlag.value) "more" else "interact"
            payload["is_clickable"] = if (disabled) "0" else "1"
            payload["reservation_anchor_cnts"] = applyCount.toString()
            payload["enter_from"] = "connection_icon"
            channel.post(
                LinkCreatorLeagueCoHostInviteEntranceShowEvent::class.java,
                CreatorLeagueCoHostInviteEntranceShowEvent(payload),
            )
        }
    }

    override fun onHide() {
    }

    override fun unbind(channel: DataChannel) {
        dataChannel?.removeObserver(this)
        // Mirrors observeChannel: the badge is hidden, the count zeroed and the scene listener
        // removed.
        ViewHider.hide(badgeHolder.value)
        applyCount = 0
        ServiceLocator.get(ILinkMicInteractAbilityService::class.java)
            .abilityRegistry?.removeSceneListener(this)
    }

    override fun onSceneChanged(ability: AbilityState, sceneKey: String) {
        Logger.i(TAG, "onStateChange: ability $sceneKey, abilityState $ability")
        resetDisableStatus()
    }

    /**
     * Sets disabled to false and restores full opacity on the stored root view; it runs at the end
     * of observeChannel and on each scene change.
     */
    fun resetDisableStatus() {
        val next = false
        Logger.d(TAG, "setDisableStatus: disable $next, disableStatus $disabled")
        disabled = next
        rootView?.let {
            ViewUtils.setAlpha(it, 1.0f)
        }
    }

    private companion object {
        const val TAG = "InteractionMultiCohostView"
    }
}

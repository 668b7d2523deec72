/*
 * Drives the entry that opens the multi-guest panel, dimming it while battle, competition or match
 * state blocks it. observeChannel sets the starting opacity and subscribes to battle and
 * competition updates that change it later. It also shows the apply count and a one-time red dot.
 * onClick must pass three guards before it opens the panel and clears the count and badges. onShow
 * asks the interact service once to open the panel.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel
import com.bytedance.android.live.liveinteract.api.OpenMultiLivePanelEvent
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * 多人连麦（嘉宾连麦）入口.
 */
class MultiGuestEntryPresenter(private val container: ViewGroup) : PollViewContract {

    private val countHolder = lazy { ViewHider.build(this@MultiGuestEntryPresenter.container.findViewById(R.id.sbd)) }
    /**
     * Read once on first use, so the panel key used by onClick and onShow stays fixed.
     */
    private val moreEntryFlag = lazy { LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine() }

    private var countView: View? = null
    private var badgeView: View? = null
    private var dataChannel: DataChannel? = null
    /**
     * Lets onShow open the panel at most once per instance.
     */
    private var shown = false
    private var redDotPending = false

    override fun getTitleRes(): Int = R.string.wnv

    override fun getLayoutRes(): Int = when {
        LiveHostSettingsUIConfig.isStyleOne() -> R.attr.dvl
        LiveHostSettingsUIConfig.isStyleTwo() -> R.attr.dvm
        else -> if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) R.attr.dz1 else R.attr.dz1
    }

    override fun bindView(
        view: View, tag: String, cb: WeakReference<CoHostInviteCallback>, channel: DataChannel,
        enabled: Boolean, reserved: Int,
    ) {
        onClick(view)
    }

    override fun observeChannel(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        dataChannel = channel
        if (channel != null) {
            // Later battle values override the opacity set below: true dims the entry to 0.34, and
            // any other value restores full opacity.
            channel.observe(BattleStateChannel::class.java, this) { inBattle ->
                view?.let { ViewUtils.setAlpha(it, if (inBattle == true) DISABLED_ALPHA else ENABLED_ALPHA) }
            }
            ServiceLocator.get(ILiveCompetitionExternalService::class.java)
                .observeCompetition(owner, channel) { competing ->
                    view?.let { ViewUtils.setAlpha(it, if (competing == true) DISABLED_ALPHA else ENABLED_ALPHA) }
                }
        }

        // Host case: && binds tighter than ||, so the entry is dimmed when mix mode is enabled but
        // multi-guest is off, or whenever mix mode is busy.
        if (ServiceLocator.get(ILiveMatchService::class.java).isHost) {
            if (LiveSdkMultiGuestEnableMixModeSetting.isEnable && !ServiceLocator.get(IInteractService::class.java).isMultiGuestEnabled ||
                ServiceLocator.get(IInteractService::class.java).isMixModeBusy
            ) {
                view?.let { ViewUtils.setAlpha(it, DISABLED_ALPHA) }
            } else {
                view?.let { ViewUtils.setAlpha(it, ENABLED_ALPHA) }
            }
        } else if (ServiceLocator.get(ILiveCompetitionExternalService::class.java).isCompetitionValid ||
            ServiceLocator.get(ILiveMatchService::class.java).canHandle(channel)
        ) {
            // Non-host case: a valid competition, or a channel the match service can handle, dims
            // the entry.
            view?.let { ViewUtils.setAlpha(it, DISABLED_ALPHA) }
        } else {
            view?.let { ViewUtils.setAlpha(it, ENABLED_ALPHA) }
        }

        countView = view?.findViewById(R.id.sbd)
        badgeView = view?.findViewById(R.id.iya)

        // A positive count shows the count view and asks the service to refresh it; zero or no
        // value leaves the view unchanged.
        dataChannel?.get(MultiGuestApplyCountChannel::class.java)?.let { count ->
            if (count > 0) {
                countView?.let { ViewVisibilityUtils.setVisibility(0, it) }
                ServiceLocator.get(IInteractService::class.java).refreshApplyCount(dataChannel)
            }
        }
        val badge = badgeView
        // Shown only while multi-guest is enabled and the stored flag is exactly false; onClick
        // sets the flag to true once the dot was pending.
        if (ServiceLocator.get(IInteractService::class.java).isMultiGuestEnabled &&
            AppSettings.multiGuestGuideRedDot.get() == false
        ) {
            badge.showRedDot(owner, null, RedDotType.COHOST_WITH_MULTI_GUEST_GUIDE_REDDOT) { pending ->
                redDotPending = pending
            }
        }
    }

    override fun onClick(view: View?) {
        // A host's click returns early unless the mix mode setting is on, multi-guest is enabled
        // and mix mode is not busy.
        if (ServiceLocator.get(ILiveMatchService::class.java).isHost &&
            (!LiveSdkMultiGuestEnableMixModeSetting.isEnable ||
                !ServiceLocator.get(IInteractService::class.java).isMultiGuestEnabled ||
                ServiceLocator.get(IInteractService::class.java).isMixModeBusy)
        ) {
            return
        }
        // For any user, a channel the match service can handle or a valid competition ends the
        // click before any red dot, count or panel change.
        if (ServiceLocator.get(ILiveMatchService::class.java).canHandle(dataChannel)) {
            return
        }
        if (ServiceLocator.get(ILiveCompetitionExternalService::class.java).isCompetitionValid) {
            return
        }
        // Cleared only after all guards pass; the stored flag keeps observeChannel from showing
        // the dot again.
        if (redDotPending) {
            RedDotType.COHOST_WITH_MULTI_GUEST_GUIDE_REDDOT.clearRedDot()
            AppSettings.multiGuestGuideRedDot.set(true)
        }
        if (moreEntryFlag.value) {
            // Both branches post the same event and differ only in the panel key.
            dataChannel?.post(OpenMultiLivePanelEvent::class.java, MultiLivePanelInfo(MORE_PANEL_KEY, PanelParams.create()))
        } else {
            dataChannel?.post(
                OpenMultiLivePanelEvent::class.java,
                MultiLivePanelInfo(INTERACTION_PANEL_KEY, PanelParams.create()),
            )
        }
        // The count is written as zero both before and after refreshApplyCount, and both views are
        // hidden whether or not they were shown.
        dataChannel?.put(MultiGuestApplyCountChannel::class.java, 0)
        countView?.let { ViewHideUtils.hide(it) }
        badgeView?.let { ViewHideUtils.hide(it) }
        ServiceLocator.get(IInteractService::class.java).refreshApplyCount(dataChannel)
        dataChannel?.put(MultiGuestApplyCountChannel::class.java, 0)
        dataChannel?.remove(DismissToolbarPopEvent::class.java)
    }

    override fun onShow() {
        if (shown) return
        shown = true
        // Example: a channel holding 2 with the more config on calls openPanel(2, "more_panel"); a
        // null channel or missing value passes 0.
        val count = dataChannel?.get(MultiGuestApplyCountChannel::class.java) ?: 0
        val key = if (moreEntryFlag.value) MORE_PANEL_KEY else INTERACTION_PANEL_KEY
        ServiceLocator.get(IInteractService::class.java).openPanel(count, key)
    }

    override fun onHide() {
    }

    override fun unbind(channel: DataChannel) {
        // Removes only observers registered with this as owner; the competition observer was
        // registered with the lifecycle owner.
        dataChannel?.removeObserver(this)
    }

    private companion object {
        /**
         * Opacity applied while the entry is blocked; ENABLED_ALPHA restores full opacity.
         */
        const val DISABLED_ALPHA = 0.34f
        const val ENABLED_ALPHA = 1.0f
        const val MORE_PANEL_KEY = "more_panel"
        const val INTERACTION_PANEL_KEY = "interaction_panel"
    }
}

/*
 * Drives a toolbar entry that either starts the "aigc" link-mic ability or explains with a toast
 * why it cannot. observeChannel stores the data channel that onClick and onShow later read. It
 * also sets the look: a red dot when the host is not interacting and the room is missing or has
 * multi-live anchor permission, and 0.34 alpha otherwise. onClick repeats the same two checks in
 * the same order before it requests the ability, so a dimmed entry answers a tap with a toast and
 * a logged toast event.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdk.service.ILinkMicInteractAbilityService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class AiWallpaperToolbarItem(@JvmField val enabled: Boolean) : PollViewContract {

    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Guards onShow so the show event is logged at most once per instance; nothing here resets it.
     */
    @JvmField
    var showLogged: Boolean = false

    override fun getTitleRes(): Int {
        return R.string.ogi
    }

    /**
     * Checks run in fixed priority: v1 wins over v2, both win over the line-optimized panel, and
     * cjz is the fallback.
     */
    override fun getLayoutRes(): Int {
        if (LiveHostSettingsUIConfig.v1()) {
            return R.attr.cjf
        }
        if (LiveHostSettingsUIConfig.v2()) {
            return R.attr.cjg
        }

        if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) {
            return R.attr.cjy
        }
        return R.attr.cjz
    }

    /**
     * Uses only view and forwards it to onClick, which reads the dataChannel field set by
     * observeChannel rather than the channel passed here.
     */
    override fun bindView(
        view: View?,
        str: String?,
        presenter: WeakReference<Presenter>?,
        dataChannel: DataChannel?,
        booleanVar: Boolean,
        num: Int
    ) {
        onClick(view)
    }

    override fun observeChannel(view: View?, lifecycleOwner: LifecycleOwner, dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
        if (!ServiceLocator26.getService(IInteractService::class.java).isInteracting()) {
            val room = RoomChannelUtil.getRoom(dataChannel)
            // A null room counts as permitted, so the red dot is bound and the dimming below is
            // skipped.
            if (room == null || room.hasMultiLivePermissionAnchorSide()) {
                if (view != null) {
                    val container = view.findViewById<View>(R.id.sbd)
                    if (container != null) {
                        container.bindRedDot(lifecycleOwner, null, RedDotType.AIGC_WALLPAPER_REDDOT, null)
                    }
                }
                return
            }
        }
        // Reached when interacting or when the room lacks permission, which are the same cases
        // where onClick only shows a toast.
        if (view != null) {
            ViewUtils5.applyAlpha(view, 0.34f)
        }
    }

    override fun unobserveChannel(dataChannel: DataChannel?) {
    }

    override fun onClick(view: View?) {
        if (ServiceLocator26.getService(IInteractService::class.java).isInteracting()) {
            ToastUtils.showToastRes(R.string.ogr)
            LiveEventFactory.createEvent("livesdk_toast_msg_show").apply {
                setDataChannelLogs(dataChannel)
                putValue("pm_liveAiWallpaper_onboardingPage_halfSheet_toast", "msg_id")
                send()
            }
            return
        }
        val room = RoomChannelUtil.getRoom(dataChannel)
        // As in observeChannel, a null room is let through to the ability request.
        if (room != null && !room.hasMultiLivePermissionAnchorSide()) {
            ToastUtils.showToastRes(R.string.vqa)
            LiveEventFactory.createEvent("livesdk_toast_msg_show").apply {
                setDataChannelLogs(dataChannel)
                putValue("pm_liveAiWallpaper_onboardingPage_halfSheet_toast", "msg_id")
                send()
            }
            return
        }

        val abilityRegistry = ServiceLocator26.getService(ILinkMicInteractAbilityService::class.java).getAbilityRegistry()
        (abilityRegistry?.requestAbility("aigc", {

        }, null)).isFalse()
    }

    override fun onShow() {
        if (this.showLogged) {
            return
        }
        this.showLogged = true
        val params = HashMap<String, String>()
        ServiceLocator26.getService(IInteractService::class.java).fillLogParams(params)
        LiveEventFactory.createEvent("livesdk_live_karaoke_show").apply {
            setDataChannelLogs(dataChannel)
            putAllParams(params)
            send()
        }
    }

    override fun onHide() {
    }
}

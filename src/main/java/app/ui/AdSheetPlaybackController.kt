/*
 * Keeps feed overlays and video playback in step with a half-screen ad sheet through three shared
 * flags. onSheetShown does its one-time work only while overlayShown is false: it pauses the video
 * unless the landing config says to continue, and it shows every overlay. State changes, collapse
 * and dismissal all route to dismissSheetOverlays, which acts once per show because of
 * sheetDismissed. pausePlayback sets videoPausedBySheet, so dismissal only touches a video that
 * this controller paused. Moving to the background also pauses.
 */
package app.ui

import Y.ARunnableS101S0100000_16
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.service.ICommerceFeedOverlayService
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommerceVideoService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 负责处理广告详情页中底层半弹窗与视频播放状态的联动逻辑。
 */
class AdSheetPlaybackController : AdLoadInfo, SheetCallback3 {

    /**
     * True from the sheet's one-time show work until dismissSheetOverlays, so repeated
     * onSheetShown calls do not pause or show overlays twice.
     */
    @JvmField
    var overlayShown = false

    /**
     * Starts false, so the first dismissal runs even if no show happened. Only onSheetShown's
     * one-time block resets it.
     */
    @JvmField
    var sheetDismissed = false

    /**
     * Set only by pausePlayback and cleared only by dismissSheetOverlays.
     */
    @JvmField
    var videoPausedBySheet = false

    override fun onSheetStateChanged(
        tuxSheet: TuxSheet?,
        adLandingHost: AdLandingHost?,
        oldState: String?,
        newState: String?,
    ) {
        // Any state change, whatever the old and new values, triggers dismissal. The
        // sheetDismissed guard makes repeated calls do nothing.
        dismissSheetOverlays(adLandingHost)
    }

    override fun onSheetStateSettled(sheet: TuxSheet?, state: Int) = Unit

    override fun onSheetSlide(sheet: TuxSheet?, slideOffset: Float) = Unit

    override fun onSheetCollapsed(adLandingHost: AdLandingHost?) {
        dismissSheetOverlays(adLandingHost)
    }

    override fun onLifecycleIdle(lifecycleEvent: LifecycleState?) = Unit

    override fun onLifecycleChanged(lifecycleEvent: LifecycleState?) {
        // Only BACKGROUND acts. No event here resumes the video.
        if (lifecycleEvent == LifecycleState.BACKGROUND) {
            pausePlayback()
        }
    }

    override fun onSheetTouch(event: MotionEvent?) = Unit

    override fun onSheetAttached() = Unit

    override fun onSheetDetached() = Unit

    override fun onSheetDismissed(tuxSheet: TuxSheet?, adLandingHost: AdLandingHost?) {
        dismissSheetOverlays(adLandingHost)
    }

    override fun onSheetHidden(adLandingHost: AdLandingHost?) {
        val activity = adLandingHost?.getFragment()?.activity
        if (activity != null) {
            // Posts false, while dismissSheetOverlays posts true. No flags change here.
            EventBus2.post(
                PdpFullscreenEvent(
                    activity,
                    false,
                ),
            )
        }
    }

    override fun onSheetShown(
        tuxSheet: TuxSheet?,
        adLandingHost: AdLandingHost?,
        str: String?,
    ) {
        // The host must also be a Fragment, and the sheet must be non-null, or nothing happens.
        val fragment = adLandingHost as? Fragment ?: return
        val sheet = tuxSheet ?: return
        TuxSheet._pnsPageId
        // Dragging is turned off on every show, not only on the first.
        SheetHelper.getSheetBehavior(fragment)?.isDraggable = false
        val view = fragment.view
        if (view != null) {
            // The runnable runs later on the view's message queue and is skipped when the fragment
            // has no view.
            HandlerHook.viewPost(view, ARunnableS101S0100000_16(adLandingHost, 182))
        }
        (adLandingHost as? SheetCallback2)?.onSheetSlide(sheet, 1.0f)

        if (!overlayShown) {
            val adConfig =
                adLandingHost?.getService(AdWebModel::class.java)?.awemeRawAd?.adStyleActionModel?.landingPageConfig
            // Only a value of exactly 1 keeps the video playing. A missing config, as with a null
            // awemeRawAd, gives null here and so pauses.
            if (adConfig?.shouldContinuePlay != 1) {
                pausePlayback()
            }

            pluggableSpi(ICommerceFeedOverlayService::class.java)?.getOverlayAbilities()?.forEach {
                it.showOverlay()
            }
            // Setting both flags together re-arms dismissSheetOverlays for this show.
            overlayShown = true
            sheetDismissed = false
        }
    }

    /**
     * 关闭半弹窗顶部的覆盖层，并恢复被半弹窗暂停的播放。
     */
    fun dismissSheetOverlays(adLandingHost: AdLandingHost?) {
        // After one dismissal, later calls do nothing until the next show.
        if (sheetDismissed) return

        val activity = adLandingHost?.getFragment()?.activity
        if (activity != null) {
            EventBus2.post(PdpFullscreenEvent(activity, true))
        }

        // Only runs when this controller paused the video. If the service then reports it is not
        // playing, release() is called. The flag is cleared either way, so a later pausePlayback
        // can set it again.
        if (videoPausedBySheet) {
            val videoService = pluggableSpi(ICommerceVideoService::class.java)
            if (videoService != null && !videoService.isPlaying()) {
                pluggableSpi(ICommerceVideoService::class.java)?.release()
            }
            videoPausedBySheet = false
        }

        pluggableSpi(ICommerceFeedOverlayService::class.java)?.getOverlayAbilities()?.forEach {
            it.dismissOverlay()
        }
        sheetDismissed = true
        overlayShown = false
    }

    /**
     * 暂停正在播放的视频，并记录为半弹窗所暂停。
     */
    fun pausePlayback() {
        // Keeps the first pause record, so a second pause cannot lose track of it.
        if (videoPausedBySheet) return

        val videoService = pluggableSpi(ICommerceVideoService::class.java)
        // A missing service or an idle video leaves the flag false, so dismissal will not touch a
        // video the sheet did not pause.
        if (videoService?.isPlaying() != true) return

        pluggableSpi(ICommerceVideoService::class.java)?.pausePlay()
        videoPausedBySheet = true
    }
}

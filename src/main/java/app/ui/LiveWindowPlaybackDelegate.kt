/*
 * Drives playback of the live preview inside the window owned by LivePlaybackWindowManager,
 * implementing the MediaController callbacks by reading and writing that manager's shared fields.
 * showAndPlay gates playback outside the mini window, builds the ECVideoPlaybackController on
 * first use, then resumes a paused player or starts the bubble's preview stream. For a mini window
 * it then reports the state to the media control service. The other callbacks pause, mute or close
 * through the same controller. openBubbleSchema turns the bubble's schema into a navigation route
 * that carries tracking parameters.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.common.player.ECVideoPlaybackController
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import kotlin.jvm.internal.AwS2S0130000_18
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * Holds no state of its own; each call reads the manager, so its behaviour follows whatever
 * closeWindow has cleared.
 */
class LiveWindowPlaybackDelegate(val window: LivePlaybackWindowManager) : MediaController {

    /**
     * Closing goes through the manager so its fields and event subscription are cleared together.
     */
    override fun close() {
        window.closeWindow()
    }

    override fun onIdle() {
    }

    /**
     * Returns without playing when the gate below fails or there is no bubble. It also stops when
     * a controller is needed but the layout is missing, or when startPlayback does not return
     * true.
     */
    override fun showAndPlay() {
        // Outside the mini window, play only on the matching page while no mini window
        // is visible and the live window is not open.
        if (!window.isMiniWindow) {
            val context = window.pageStateContext.value as PageStateContext?
            val pageShowTypeMatches = if (context != null) {
                // Only a page_show_type value of 2 counts as a match; a missing page state context
                // counts as no match and so blocks playback.
                PageStateContext.getValue(context, "page_show_type") == 2
            } else {
                false
            }

            var hasVisibleMiniWindow = false
            val windows = window.windowContainer?.getWindowsOf(WindowType.MINI)
            if (windows != null) {
                for (element in windows) {
                    // Visibility 0 is View.VISIBLE; mini windows that are INVISIBLE or GONE do not
                    // block playback.
                    if (element.getView().visibility == 0) {
                        hasVisibleMiniWindow = true
                        break
                    }
                }
            }

            var liveWindowOpen = false
            val delegate = window.pdpViewModelDelegate.value as PdpViewModelDelegate?
            if (delegate != null) {
                val model = delegate.viewModel
                // The live-window check runs only when a view model exists, the gate is enabled
                // and the page came from live; otherwise liveWindowOpen stays false.
                if (model != null && LiveWindowStateGate.isEnabled() && model.isFromLive()) {
                    val liveService: ILiveDependencyService?
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceLocator9.ensureInitialized()

                        val start = SystemClock.elapsedRealtime()
                        val service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                        var success = false
                        if (service != null) {
                            success = true
                        }

                        var implName: String? = null
                        if (service != null) {
                            implName = service.javaClass.getName()
                        }

                        val serviceName = ILiveDependencyService::class.java.getName()
                        EcomSaasReporter.reportServiceLoad(start, 1, serviceName, implName, success)
                        liveService = service as ILiveDependencyService?
                    } else {
                        ServiceLocator9.ensureInitialized()
                        liveService = ServiceLocator9.locator.get(ILiveDependencyService::class.java) as ILiveDependencyService
                    }

                    val windowState = liveService?.getInternalWindowState()
                    // Only a window state of 1 counts as open; a null service or state leaves it
                    // false.
                    liveWindowOpen = windowState == 1
                }
            }

            PaymentLogger2.log(AwS2S0130000_18(window, pageShowTypeMatches, hasVisibleMiniWindow, liveWindowOpen, 0))
            if (!pageShowTypeMatches || hasVisibleMiniWindow || liveWindowOpen) {
                return
            }
        }

        PaymentLogger2.log(AwS545S0100000_18(window, 2825))

        val bubble = window.bubble
        if (bubble != null) {
            // The controller is built once per window session and reused until closeWindow clears
            // it.
            if (window.playbackController == null) {
                val layout = window.layout
                if (layout == null) {
                    PaymentLogger2.logError(AwS545S0100000_18(window, 2823))
                    return
                }

                // Example: a mini window gets the mini-window tag and false as the third argument;
                // a micro window gets the micro-window tag and true.
                val config = PlayerCustomConfig(
                    "gec_product_detail",
                    if (window.isMiniWindow) "gec_pdp_live_playback_mini_window" else "gec_pdp_live_playback_micro_window",
                    window.isMicroWindow
                )

                val controller = ECVideoPlaybackController(layout, config, window.fragment)
                (controller.listeners as ArrayList<PlayerEventListener10>).add(window.videoCallback)
                window.playbackController = controller
            }

            // A paused player is resumed rather than given the stream again; any other state,
            // including no player, starts the bubble's preview stream with its play config.
            val playState = window.playbackController?.player?.getPlayState()

            if (playState != null && playState.isPaused()) {
                window.playbackController?.player?.resume()
            } else {
                val streamData = bubble.previewStreamData
                val config = bubble.videoPlayConfig
                val started = window.playbackController?.startPlayback(streamData, config, true, PlayTrigger.API_SUCCESS)

                // A false or null result stops here, so the media service is not told about
                // playback that did not start.
                if (started != true) {
                    return
                }
            }

            // Only the mini window reports to the media control service, passing the current mute
            // state.
            if (window.isMiniWindow) {
                val mediaControl = window.mediaControl
                if (mediaControl != null) {
                    mediaControl.updateMedia(window.playbackListener, true, window.playbackDelegate.isMuted(), FocusMode.PASSIVE)
                    return
                }
            }
        }
    }

    /**
     * Pauses a playing controller and, in the mini window only, reports the paused state to the
     * media control service; a stopped or absent controller is left alone.
     */
    override fun restart() {
        PaymentLogger2.log(AwS545S0100000_18(window, 2824))

        val controller = window.playbackController
        if (controller != null && controller.isPlaying) {
            window.playbackController?.player?.pause()

            if (window.isMiniWindow) {
                val mediaControl = window.mediaControl
                if (mediaControl != null) {
                    mediaControl.updateMedia(window.playbackListener, false, window.playbackDelegate.isMuted(), FocusMode.PASSIVE)
                }
            }
        }
    }

    /**
     * Pauses a playing controller and reports it to the media control service for any window type.
     */
    override fun release() {
        val controller = window.playbackController
        if (controller != null && controller.isPlaying) {
            window.playbackController?.player?.pause()

            val mediaControl = window.mediaControl
            if (mediaControl != null) {
                mediaControl.playMedia(window.playbackListener, false, FocusMode.PASSIVE)
            }
        }
    }

    /**
     * Applies the flag to the controller and forwards it to the media control service; without a
     * controller nothing is forwarded.
     */
    override fun setMuted(muted: Boolean) {
        val controller = window.playbackController
        if (controller != null) {
            controller.setMuted(muted)

            val mediaControl = window.mediaControl
            if (mediaControl != null) {
                mediaControl.unloadMedia(window.playbackListener, muted, FocusMode.ACTIVE)
            }
        }
    }

    override fun isMuted(): Boolean {
        val controller = window.playbackController
        // No controller reads as not muted.
        return controller != null && controller.isMuted
    }

    /**
     * Does nothing unless both a bubble and its schema exist.
     */
    override fun openBubbleSchema() {
        val bubble = window.bubble
        if (bubble != null) {
            val schemaUrl = bubble.schema
            if (schemaUrl != null) {
                var urlString: String = schemaUrl
                val uri = UriProtector.parse(schemaUrl)
                var sourceBtmToken = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "source_btm_token")

                // When the schema has no source_btm_token, a fixed token chosen by window type is
                // used as the source instead.
                if (sourceBtmToken == null) {
                    sourceBtmToken = if (window.isMiniWindow) "c14506.d0" else "c29066.d0"
                }

                val pageFinder = PageFinder.via(window.fragment)
                val newToken = BtmSDK.createJumpSourceBtmToken(sourceBtmToken, pageFinder, null)

                // A new jump token replaces the query parameter in the URL; if the replacement
                // throws, the original schema string is kept.
                if (newToken != null) {
                    try {
                        urlString = UriParamReplacer.replace(uri, "source_btm_token", newToken).toString()
                    } catch (ignored: Throwable) {
                    }
                }

                val params = LinkedHashMap<String, Any?>()

                val pdpDelegate = window.pdpViewModelDelegate.value as PdpViewModelDelegate?
                val previousPage = if (pdpDelegate?.viewModel?.enterParam?.fullScreen == true) {
                    "product_detail"
                } else {
                    "half_product_detail"
                }

                params["rd_previous_page"] = previousPage

                // A failure while serialising the track params drops only that entry, and the
                // route still opens.
                try {
                    val delegate = window.pdpViewModelDelegate.value as PdpViewModelDelegate?
                    val trackParams = delegate?.viewModel?.enterParam?.trackParams ?: emptyMap()

                    params["trackParams"] = JsonMapUtils6.toJson(trackParams)
                } catch (ignored: Throwable) {
                }

                // Wall-clock milliseconds at the time the route is built.
                params["start_click_time"] = System.currentTimeMillis()

                val route = SchemaRouter.buildRoute(window.context, urlString, params, false)

                val fragment = window.fragment
                // Arguments come from the fragment when it is an ArgumentFragment; otherwise
                // window params come from the current window, and none are applied if it is null.
                if (fragment is ArgumentFragment) {
                    ViewIdResolver.applyArguments(route, fragment)
                } else {
                    val currentWindow = window.currentWindow
                    if (currentWindow != null) {
                        ViewIdResolver.applyWindowParams(route, currentWindow)
                    }
                }

                route.open()
            }
        }
    }
}

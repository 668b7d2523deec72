/*
 * Shows and controls a floating window that plays a live preview for a product detail fragment.
 * The manager holds the shared state: the window, its layout, the entrance bubble and a playback
 * controller. A delegate reads and writes that state to do the playback work. Services and the
 * view model resolve lazily through LazyFactory2 on first read. A lifecycle observer is registered
 * at construction. closeWindow clears all shared state and stops playback, so the delegate then
 * sees no bubble or controller. Status events arriving in onEvent restart playback when their
 * manual_close flag is set.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.base.pdp.common.player.ECVideoPlaybackController
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.window.manager.WindowLifecycleObserver
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS9S0020000_18
import org.json.JSONObject

/**
 * Implements AddressEventListener so it can receive the small_window_status_change events that
 * closeWindow unsubscribes from.
 */
class LivePlaybackWindowManager(
    val context: Context,
    val abilityHost: AbilityHost,
    fragment: SeaPdpFragment
) : AddressEventListener {
    /**
     * Kept as the general Fragment type; the delegate hands it to the playback controller and page
     * lookup, and checks it against ArgumentFragment when routing.
     */
    val fragment: Fragment = fragment

    /**
     * Each lazy holder is built with this manager and its own selector value and resolves on first
     * access to value; callers cast the result and must handle null.
     */
    val pdpViewModelDelegate = LazyFactory2.createLazy(AwS545S0100000_18(this, 2822))
    val pageStateContext = LazyFactory2.createLazy(AwS545S0100000_18(this, 2820))
    val communicationService = LazyFactory2.createLazy(AwS545S0100000_18(this, 2818))
    val mediaControlService = LazyFactory2.createLazy(AwS545S0100000_18(this, 2819))

    /**
     * Null whenever the lazily resolved media control service is absent; every media-service
     * update in the delegate is skipped in that case.
     */
    val mediaControl: ISeaPdpMediaControlService?
        get() = mediaControlService.value as ISeaPdpMediaControlService?

    val playbackDelegate = LiveWindowPlaybackDelegate(this)
    /**
     * The delegate adds this to each newly built controller's listener list.
     */
    val videoCallback = PlayerEventListener10(this)

    /**
     * Passed to the media control service on each update, so that service reaches this window's
     * playback through it.
     */
    val playbackListener = LiveWindowPlaybackListener(this)

    /**
     * Both flags read false while currentWindow is null, for example after closeWindow.
     */
    val isMicroWindow: Boolean
        get() = currentWindow?.windowType == WindowType.MICRO

    val isMiniWindow: Boolean
        get() = currentWindow?.windowType == WindowType.MINI

    /**
     * Set outside this class and cleared together by closeWindow; the delegate needs both bubble
     * and layout before it can build a controller.
     */
    var windowContainer: WindowRegistry? = null
    var currentWindow: BaseWindow? = null
    var layout: FrameLayout? = null
    var bubble: EntranceBubble? = null
    var playbackController: ECVideoPlaybackController? = null

    var isInitialized = false

    init {
        val observer = WindowLifecycleObserver(this)
        fragment.lifecycle.addObserver(observer)
    }

    /**
     * Notifies the communication service of a manual close and stops listening for status events.
     * It drops the window, layout and bubble references, then stops and discards the controller so
     * the next showAndPlay builds a fresh one.
     */
    fun closeWindow() {
        PaymentLogger2.log(AwS545S0100000_18(this, 2817))

        val service = communicationService.value as ISeaPdpCommunicationService?
        service?.onCommunicationEvent(abilityHost, "sea_pdp_mini_window_manually_close")
        EventBus4.getInstance().unsubscribe("small_window_status_change", this)
        bubble = null
        windowContainer = null
        currentWindow = null
        layout = null
        playbackController?.stopPlayback()
        playbackController = null
    }

    /**
     * Ignores every other event, and does nothing while no window is attached.
     */
    override fun onEvent(event: String, params: String) {
        if (event != "small_window_status_change") {
            return
        }

        if (currentWindow == null) {
            return
        }

        // A params string that is not valid JSON throws inside runCatching and is discarded,
        // leaving playback unchanged.
        runCatching<Unit> {
            val json = JSONObject(params)
            val isMuted = JSONObjectProtectorUtils.getBoolean(json, "is_mute")
            val isManualClosed = JSONObjectProtectorUtils.getBoolean(json, "manual_close")

            PaymentLogger2.log(LivePlaybackWindowStatusLog(this, isMuted, isManualClosed))
            // Only the manual-close flag drives playback; the mute flag is logged but not applied.
            if (isManualClosed) {
                playbackDelegate.showAndPlay()
            }
        }
    }

    /**
     * Nothing happens without a current window or for window types other than micro and mini.
     */
    fun resizeWindow(width: Int, height: Int) {
        val window = currentWindow ?: return

        when (window.windowType) {
            WindowType.MICRO -> {
                val controller = playbackController
                if (controller != null) {
                    // Looks for the first TextureView in the player's layout and rescales only
                    // that one, returning once found; with no TextureView or no controller the
                    // call has no effect.
                    val layout = controller.playerStateListener.controller.layout
                    for (i in 0 until layout.childCount) {
                        val view = layout.getChildAt(i)
                        if (view is TextureView) {
                            ViewSizeUtils.adjustViewAspect(layout.context, view, width, height, 3)
                            return
                        }
                    }
                }
            }
            WindowType.MINI -> {
                // The mini window resizes itself through its size-listener interface.
                val sizeListener: SeaPdpWindowSizeListener? = currentWindow
                sizeListener?.resize(width, height)
            }
            else -> {
                // no-op
            }
        }
    }

    companion object {
        // Keeps the draggable window clear of the top bar and the bottom tabs.
        @JvmStatic
        fun updateWindowInsets(baseWindow: BaseWindow?, hasTopBar: Boolean, hasBottomTabs: Boolean) {
            if (baseWindow == null) {
                return
            }

            // 16dp is the base margin on every side. Example: with both bars, top is 64dp and
            // bottom is 72dp + 16dp = 88dp; with neither, every side is 16dp.
            val margin = DensityUtils3.dpToPx(16)
            PaymentLogger2.log(AwS9S0020000_18(hasTopBar, hasBottomTabs, 0))
            val topMargin = if (hasTopBar) {
                DensityUtils3.dpToPx(64)
            } else {
                margin
            }

            val bottomMargin = if (hasBottomTabs) {
                DensityUtils3.dpToPx(72) + margin
            } else {
                margin
            }

            // The drag helper's margin fields are floats, so the pixel values are converted.
            val dragHelper = baseWindow.dragHelper
            dragHelper.marginLeft = margin.toFloat()
            dragHelper.marginTop = topMargin.toFloat()
            dragHelper.marginRight = margin.toFloat()
            dragHelper.marginBottom = bottomMargin.toFloat()
        }

        /**
         * Inflates the bubble layout and fills its icon and title only when those views exist, so
         * the returned root may be partly filled.
         */
        @JvmStatic
        fun createBubbleView(context: Context, bubble: EntranceBubble): View {
            val inflater = ViewUtils5.layoutInflater(context)
            val rootView = ViewUtils5.inflate(R.layout.awb, inflater, null)

            val iconView = rootView.findViewById<SmartImageView>(R.id.lea)
            if (iconView != null) {
                val url = bubble.icon?.icon
                val scaleStrategy = ImageScaleType.CENTER_CROP
                val imageLoader = ImageLoader11
                val request = imageLoader.request(url)

                val params = iconView.layoutParams
                val height = params.height
                // The load size is overridden only when both layout dimensions are positive.
                // Example: 48x48 px params give a 48x48 request, while WRAP_CONTENT (-2) keeps the
                // loader's default size.
                if (height > 0) {
                    val width = params.width
                    if (width > 0) {
                        request.overrideWidth = width
                        request.overrideHeight = height
                    }
                }

                request.useMemoryCache = true
                request.hasTransform = true
                // The center-crop scale type is set through the request's listener field.
                request.requestListener = scaleStrategy
                request.target = iconView
                request.loadSafelyWithCallback(ImageRequestListener(null, null, 0))
            }

            val titleView = rootView.findViewById<TextView>(R.id.zmk)
            if (titleView != null) {
                RichTextViews.bindTitle(titleView, bubble.title, "pdp_entrance_bubble", null)
            }

            return rootView
        }
    }
}

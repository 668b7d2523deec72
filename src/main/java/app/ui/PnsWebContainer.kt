/*
 * Opens a web or lynx URL in a Spark container configured from PnsContainerParams. open keeps the
 * context weakly and builds the SparkContext with the schema, lifecycle and popup callbacks, and
 * the transition. For a non-zero mode it also builds a header view: either a title bar from the
 * host nav-bar presenter, or an icon bar for mode 3. checkChannelAndOpen then decides when the
 * action receives this container. Most fields are lateinit and assigned in open, so show must not
 * run before open.
 */
package app.ui

import app.lambda.IndexedClickListener
import app.lambda.ParamRunnable
import app.lambda.ContainerRunnable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

class PnsWebContainer : ContainerLauncher, ContainerDialog {

    companion object {
        /** Whether [url] opens a full-page (non-popup) webview or lynxview. */
        @JvmStatic
        fun isWebScheme(url: String): Boolean {
            val isWebView = "aweme://webview" in url && "webview_popup" !in url
            val isLynxView = "aweme://lynxview" in url && "lynxview_popup" !in url
            return isWebView || isLynxView
        }

        /** Parses a hex color given without the leading '#'; falls back to opaque white. */
        @JvmStatic
        fun parseHexColor(hex: String): Int {
            return try {
                // Color.parseColor throws on an unknown format. For example, "FF0000" becomes
                // #FF0000, which is opaque red, while "#FF0000" becomes "##FF0000" and falls back
                // to white.
                Color.parseColor("#$hex")
            } catch (e: Exception) {
                ColorProtector.parseColor("#FFFFFFFF")
            }
        }
    }

    /**
     * Held weakly so this container does not keep the context alive; the mode 3 icon bar is
     * skipped when the reference has been cleared.
     */
    var contextRef: WeakReference<Context>? = null
    lateinit var sparkContext: SparkContext
    var popup: SparkPopup? = null
    lateinit var preloadParams: PnsContainerParams
    var dragRatio = 0f
    lateinit var tracker: ContainerEventTracker

    override fun open(
        context: Context,
        params: PnsContainerParams,
        task: ContainerCallback,
        action: (ContainerDialog) -> Unit
    ) {
        this.contextRef = WeakReference(context)
        this.preloadParams = params
        // A new tracker is created on each open, so events are reported with that call's params.
        tracker = ContainerEventTracker(params)
        tracker.reportEvent("pns_web_container_triggered", null)

        sparkContext = SparkContext().apply {
            setSchema(params.url)
            addLifecycle(SparkLifecycleAdapter(task, params, 2))
            addPopupCallback(PopupLifecycleAdapter(this@PnsWebContainer, task))
            addPopupCallback(SparkPopupDispatcher(this@PnsWebContainer, 4))
            putString("enter_from", params.enterFrom)

            // The bottom animation is passed as a string value; every other animation type
            // installs a DefaultTransition object instead.
            if (params.animationType == AnimationType.BOTTOM) {
                putString("transition_animation", "bottom")
            } else {
                setTransition(DefaultTransition())
            }
        }

        // A non-zero mode stores the height and drag-handle values, then builds a vertical
        // container that holds an optional title bar above the progress anchor. Mode 0 only adds a
        // page callback.
        if (params.mode != 0) {
            val sc = sparkContext
            sc.putValue(params.height, "height")
            sc.putBoolean("drag_handle_invisible", params.dragHandleInvisible)

            val anchor = ProgressAnchorView()

            val containerView = LinearLayout(context).apply {
                ViewHelper.setLayoutParams(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                orientation = LinearLayout.VERTICAL
                // The background is set only when a color string is given; otherwise the container
                // keeps no background.
                if (TextHelper.isNotEmpty(params.backgroundColor)) {
                    background = ColorDrawable(parseHexColor(params.backgroundColor ?: "#FFFFFF"))
                }
            }

            // titleView ends up null when the SPI or its nav-bar presenter is missing, and in that
            // case no bar is added.
            if (!params.hideBar) {
                val style = params.styleConfig
                val spi = pluggableSpi(ISparkHostApi::class.java)
                val titleView = if (spi != null) {
                    val protocol = spi.getNavBarPresenter()
                    if (protocol != null) {
                        protocol.sparkContext = sparkContext
                        val v = protocol.createTitleView(context)
                        // The title view is detached from any earlier parent, because a view can
                        // have only one parent and addView would otherwise throw.
                        v?.let { tv ->
                            val p = tv.parent
                            if (p is ViewGroup) ViewHelper.removeFromParent(tv, p)
                        }
                        protocol.setCloseAllVisible(true)
                        protocol.setBackVisible(false)
                        // With sharing enabled the bar shows a share action; otherwise it shows no
                        // action.
                        if (preloadParams.shareEnabled) protocol.setActionType(
                            NavActionType.TYPE_SHARE
                        ) else protocol.setActionType(NavActionType.TYPE_NONE)
                        protocol.setBackClickListener(IndexedClickListener(this, 145))
                        protocol.setCloseAllClickListener(IndexedClickListener(this, 146))
                        if (TextHelper.isNotEmpty(style.titleColor)) {
                            pluggableSpi(ISparkHostApi::class.java)
                                ?.applyTitleColor(protocol, parseHexColor(style.titleColor))
                        }
                        if (TextHelper.isNotEmpty(style.navBarColor)) {
                            protocol.setNavBarColor(parseHexColor(style.navBarColor))
                        }
                        sparkContext.addTitleUpdater(TitleUpdaterSecondary(protocol))
                        v
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (titleView != null) containerView.addView(titleView)
            }

            // The anchor view is added after the title, so it sits below the title in the vertical
            // layout.
            containerView.addView(anchor.view(context))

            ViewClipUtils.applyRoundedClip(
                containerView,
                null,
                DimenUtils.dp(10),
                DimenUtils.dp(10),
                null,
                null
            )

            sparkContext.addPopupCallback(PopupCallbackDispatcher(containerView, 7))
            sparkContext.addAnchor(anchor)

            // The icon-bar path needs both mode 3 and a visible bar. In every other case the built
            // container view is registered as the layout provider and the radius is stored. Mode 3
            // with a cleared context registers neither.
            if (params.mode == 3 && !params.hideBar) {
                val ctx = contextRef?.get()
                if (ctx != null) {
                    val closeColors = preloadParams.closeIconColors
                    val shareColors = preloadParams.shareIconColors
                    val shareView = ValueHolder<View>()
                    val closeView = ValueHolder<View>()
                    val iconBar = View.inflate(ctx, R.layout.bdj, null)
                    // Each icon is styled only when its color set is given. The share icon is
                    // hidden when sharing is disabled but still counts as present.
                    if (shareColors != null) {
                        val icon = iconBar.findViewById<View>(R.id.zwh) as TuxIconView
                        IconStyler.setIcon(
                            icon,
                            R.raw.icon_arrow_turn_up_right,
                            parseHexColor(shareColors.iconColor),
                            parseHexColor(shareColors.backgroundColor)
                        )
                        ViewHelper.setOnClickListener(icon, IndexedClickListener(this, 143))
                        ViewHelper.setVisibility(
                            icon,
                            if (!preloadParams.shareEnabled) View.GONE else View.VISIBLE
                        )
                        shareView.element = icon
                    }
                    if (closeColors != null) {
                        val icon = iconBar.findViewById<View>(R.id.zwg) as TuxIconView
                        IconStyler.setIcon(
                            icon,
                            R.raw.icon_x_mark,
                            parseHexColor(closeColors.iconColor),
                            parseHexColor(closeColors.backgroundColor)
                        )
                        ViewHelper.setOnClickListener(icon, IndexedClickListener(this, 144))
                        closeView.element = icon
                    }
                    // The header service and icon callback are registered only when both icons
                    // were styled. If either color set is missing, this branch registers nothing.
                    if (closeView.element != null && shareView.element != null) {
                        sparkContext.registerService(PopupHeaderService::class.java, IconHeaderService(iconBar))
                        sparkContext.addPopupCallback(IconBarPopupCallback(this, shareView, closeView))
                    }
                }
            } else {
                sparkContext.registerService(ContainerLayoutProvider::class.java, ContainerLayoutHolder(containerView))
                sparkContext.putValue(params.radius, "radius")
            }
        } else {
            sparkContext.addPageCallback(PageParamsCallback(params, 8))
        }

        // This runs last, so the action always receives a fully configured sparkContext.
        checkChannelAndOpen(context, params, action)
    }

    override fun show() {
        tracker.reportEvent("pns_web_container_show", null)
        MainThreadUtils.runOnMainThread(ParamRunnable(this, 192))
    }

    fun checkChannelAndOpen(
        context: Context,
        params: PnsContainerParams,
        action: (ContainerDialog) -> Unit
    ) {
        // A cacheMode of 0 hands the container to the action at once; any other value goes through
        // the scheme checks below.
        if (params.cacheMode != 0) {

            // A full-page webview URL calls the action directly. A full-page lynxview URL first
            // makes sure resources for its channel exist.
            val isWeb = isWebScheme(params.url)
            if (isWeb) {
                if (!preloadParams.url.contains("aweme://lynxview")) {
                    action(this)
                } else {
                    val accessKey = AccessKeyProvider.get()
                    val channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        UriProtector.parse(preloadParams.url),
                        "channel"
                    )
                    // If the channel query parameter is missing or blank, or its resources already
                    // exist for the access key, the action runs now without any update.
                    if (channel == null || channel.isBlank() || ResLoadUtils.checkExist(accessKey, channel)) {
                        action(this)
                        return
                    }
                    // Otherwise an update is requested for this single channel, and
                    // ChannelUpdateCallback runs the action when the update reports back, whatever
                    // the result.
                    val option = OptionCheckUpdateParams().apply {
                        setListener(ChannelUpdateCallback(this@PnsWebContainer, action))
                        setFrom("PnSWebContainer")
                        setChannelUpdatePriority(3)
                    }
                    val client = GeckoClientCache.getGeckoClient(accessKey)
                    if (client != null) {
                        client.update(
                            null,
                            mapOf(Pair(
                                accessKey,
                                listOf(CheckRequestBodyModel.TargetChannel(channel))
                            )),
                            option
                        )
                        return
                    }
                    // When no client exists for the access key, the action runs immediately.
                    action(this)
                }
                return
            }
            // A popup URL defers the action until the popup initializes through
            // ContainerPopupListener, and posts a ContainerRunnable carrying the context on the
            // main looper.
            sparkContext.addPopupCallback(ContainerPopupListener(this, action))
            ViewHelper.post(BPEAHandler(Looper.getMainLooper()), ContainerRunnable(this, context, 67))
            return
        }
        action(this)
    }
}

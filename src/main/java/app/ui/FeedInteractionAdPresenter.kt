/*
 * Drives a Lynx-based interactive ad in the feed. bind inflates a container from the view stub and
 * creates a hidden SparkView. It then checks the ad's gecko channels, preloads the Lynx page with
 * size and frontend data, and leaves everything hidden. Page selection arrives through DataCenter
 * in onChanged, which registers for EventBus and resets the per-selection log flags; show reveals
 * the view only once data is loaded and an egg_ready event has set eggReady. A
 * ChangeContainerToTopEvent moves the SparkView into a full-screen activity container and sets
 * onTop, which makes show and hide return early until finishInteraction, run by egg_finish or a
 * delayed timeout, releases the view.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class FeedInteractionAdPresenter(val adStub: ViewStub) : AdPresenter, Observer<Any?> {

    var containerLayout: FrameLayout? = null

    var sparkView: SparkView? = null

    var aweme: Aweme? = null

    val eventListener = LynxEventListener(this)

    /**
     * Set on the page-selected change and cleared in onPageUnselected; every EventBus handler
     * except egg_ready is ignored while it is false.
     */
    var pageSelected = false

    /**
     * True while the container is visible, which makes repeated show calls return early.
     */
    var showing = false

    /**
     * Reset on each page selection, so AD_SHOW is logged at most once per selection.
     */
    var showLogged = false

    /**
     * Reset on each page selection, so the SHOW interaction event is logged once per selection
     * even when loading fails.
     */
    var showEventSent = false

    var dataLoaded = false

    var eggReady = false

    /**
     * True while the SparkView sits in the full-screen container; bind, releaseView and
     * finishInteraction are what clear it.
     */
    var onTop = false

    var interactionStarted = false

    /**
     * Kept from changeContainerToTopEvent so that finishInteraction can hide and clear the same
     * container.
     */
    var topContainer: FrameLayout? = null

    override fun register(dataCenter: DataCenter?) {
        dataCenter?.observe("ad_feed_on_page_selected", this, false)
        dataCenter?.observe("ad_feed_on_page_unselected", this, false)
    }

    override fun bind(aweme: Aweme?) {
        // A rebind while selected first runs the unselect path, which unregisters from EventBus
        // and hides.
        if (pageSelected) {
            onPageUnselected()
        }
        // An invalid ad drops the current aweme and recycles any SparkView, so later show calls
        // return early.
        if (!AdInteractionHelper.isAdValid(aweme)) {
            this.aweme = null
            releaseView()
            return
        }
        if (aweme == null) {
            return
        }
        this.aweme = aweme
        // A ViewStub loses its parent once inflated, so the container is inflated only on the
        // first bind and reused afterwards.
        if (adStub.parent != null) {
            adStub.layoutResource = R.layout.d_g
            val inflatedView = adStub.inflate()
            containerLayout = inflatedView as? FrameLayout
        }
        val context = containerLayout?.context ?: return
        EventBusHelper.register(this)
        // The SparkView is created once and kept across binds until releaseView recycles it. Its
        // size is screen width by screen height minus status bar: 1080 by 2400 with an 80-pixel
        // status bar gives 1080 by 2320.
        if (sparkView == null && containerLayout != null) {
            val sparkContext = SparkContext()
            val sparkView = SparkLauncher(context, sparkContext).createView(false)
            sparkView.layoutParams = FrameLayout.LayoutParams(
                context.resources.displayMetrics.widthPixels,
                context.getScreenHeight() - DisplayUtils.getStatusBarHeight(context)
            )
            containerLayout?.addView(sparkView)
            sparkView.setViewVisibility(GONE)
            this.sparkView = sparkView
        }
        val model = this.aweme?.let { AdInteractionHelper.getInteractionModel(it) }
        if (model == null) {
            hide()
            return
        }
        // Readiness flags start over for the new ad, so show waits for a fresh egg_ready.
        dataLoaded = false
        eggReady = false
        onTop = false
        interactionStarted = false
        logEvent(ShakeEggAction.CHECK_GECKO_START)
        // 所有 gecko 渠道都可用时才继续加载
        val gecko = model.geckoChannel?.all {
            AdPreloadServiceAccessor.getPreloadSession() == null || ChannelParser.checkChannel(
                ServiceManager.get().getService(IAdLandPagePreloadService::class.java)
                    ?.getCachedUrl("lynx_feed"), it)
        } == true
        if (!gecko) {
            hide()
            return
        }
        logEvent(ShakeEggAction.CHECK_GECKO_SUCCESS)
        val lynxUrl = model.lynxUrl
        // Without a Lynx URL nothing is preloaded, and bind just ends hidden.
        if (lynxUrl != null) {
            val schema = UriProtector.parse(lynxUrl).buildUpon()
            val lynxSchema = LynxSchemaBuilder.build(context, aweme)
            val data = JSONObject()
            // The page receives the same size as the SparkView layout, plus density, inside
            // interaction_data.
            data.putOpt("width", context.resources.displayMetrics.widthPixels)
            data.putOpt("height", context.getScreenHeight() - DisplayUtils.getStatusBarHeight(context))
            data.putOpt("scale", context.resources.displayMetrics.density)
            model.geckoChannel?.let { data.putOpt("gecko_channel", GsonProtectorUtils.toJson(GsonProvider.getGson(), it)) }
            model.frontendData?.let { data.putOpt("data", GsonProtectorUtils.toJson(GsonProvider.getGson(), it)) }
            lynxSchema.LJJII("interaction_data", data.toJsonString())
            lynxSchema.LJJIFFI(model.interactionType, "interaction_type")
            aweme.awemeRawAd?.nativeSiteConfig?.lynxScheme?.let { lynxSchema.LJJII("lynxSchema", it) }
            // The whole built schema is nested as the initialData query parameter of the Lynx URL.
            schema.appendQueryParameter("initialData", lynxSchema.toString())
            // The load runs only when the service returns a view from preloading; events from the
            // page go to eventListener.
            LynxServiceHolder.getService()?.preloadLynx(sparkView, ServiceManager.get()
                .getService(IAdLandPagePreloadService::class.java)?.getCachedUrl("lynx_feed"), eventListener)
                ?.let { view ->
                    val inflateUrl = schema.toString()
                    val bundle = Bundle()
                    LynxServiceHolder.getService()?.fillBundle(context, bundle, aweme)
                    putBundleData("bundle_native_site_custom_data", aweme.awemeRawAd?.nativeSiteCustomData, bundle)
                    val scene = ForestEnabled.getConfig().enableInteraction
                    view.load(bundle, inflateUrl, scene)
                }
        }
        // bind leaves the view hidden; only show or changeContainerToTopEvent make it visible.
        hide()
    }

    override fun show() {
        if (!AdInteractionHelper.isAdValid(aweme)) {
            return
        }
        if (onTop) {
            return
        }
        if (showing) {
            return
        }
        // SHOW is logged before the readiness checks, so it counts even when the view cannot
        // appear.
        if (!showEventSent) {
            logEvent(ShakeEggAction.SHOW)
            showEventSent = true
        }
        // While data is not loaded, showing stays false, so every show call reports another load
        // failure.
        if (!dataLoaded) {
            TopViewAdEventLogger.getLogger().logAd(AdLogTypes.AD_LOAD_RESULT, aweme?.awemeRawAd) {
                "data_load_fail"
            }
            return
        }
        // Data loaded but no egg_ready yet is reported as a timeout, and the view stays hidden.
        if (eggReady) {
            containerLayout?.setVisibility(VISIBLE)
            sparkView?.setViewVisibility(VISIBLE)
            showing = true
            if (!showLogged) {
                showLogged = true
                TopViewAdEventLogger.getLogger()
                    .logAd(AdLogTypes.AD_SHOW, aweme?.awemeRawAd)
            }
        } else {
            TopViewAdEventLogger.getLogger().logAd(AdLogTypes.AD_LOAD_RESULT, aweme?.awemeRawAd) {
                "load_timeout"
            }
        }
    }

    override fun hide() {
        // While on top, hiding is refused, so page changes cannot take down the full-screen
        // interaction.
        if (onTop) {
            return
        }
        showing = false
        containerLayout?.setVisibility(GONE)
        sparkView?.setViewVisibility(GONE)
    }

    open fun onPageUnselected() {
        EventBusHelper.unregister(this)
        pageSelected = false
        hide()
    }

    /**
     * Detaches the SparkView from whichever FrameLayout holds it, feed or full-screen, returns it
     * to the pool and resets readiness. The next bind therefore creates and preloads a fresh view.
     */
    fun releaseView() {
        val sparkView = sparkView ?: return
        (sparkView.parent as? FrameLayout)?.let { layout ->
            layout.setVisibility(GONE)
            layout.removeFromParent(sparkView)
        }
        SparkView.recycleToPool(sparkView)
        this.sparkView = null
        dataLoaded = false
        eggReady = false
        onTop = false
        interactionStarted = false
    }

    fun logEvent(action: ShakeEggAction) {
        TopViewAdEventLogger.getLogger().logAd(AdLogTypes.AD_INTERACTION, aweme?.awemeRawAd) {
            action.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun interactionAdEggStatusEvent(event: InteractionAdEggStatusEvent) {
        // egg_ready is accepted even before the page is selected, so readiness reached during
        // preloading is kept; other keys need a selected page.
        if (!TextUtils.equals(event.key, "egg_ready") && !pageSelected) {
            return
        }
        when (event.key) {
            "egg_ready" -> {
                eggReady = true
                logEvent(ShakeEggAction.LYNX_READY)
            }
            "egg_finish" -> finishInteraction()
        }
    }

    fun finishInteraction() {
        // Returns when not on top and the top container is already hidden. A null topContainer
        // does not equal GONE, so it falls through, but the run block then does nothing.
        if (!onTop && topContainer?.visibility == GONE) {
            return
        }
        topContainer?.run {
            setVisibility(GONE)
            setClickable(false)
            setEnabled(false)
            clearLayout()
            releaseView()
            showing = false
            onTop = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeContainerToTopEvent(event: ChangeContainerToTopEvent) {
        // Needs a selected page, a valid ad, a positive stay time and not already being on top;
        // repeat events while on top are ignored.
        if (!pageSelected) {
            return
        }
        if (!AdInteractionHelper.isAdValid(aweme)) {
            return
        }
        val stayTime = event.stayTime
        if (stayTime <= 0) {
            return
        }
        if (onTop) {
            return
        }
        val ctx = containerLayout?.context ?: return
        val sparkView = sparkView ?: return
        val model = AdInteractionHelper.getInteractionModel(aweme) ?: return
        val activity = ctx.findActivity() ?: return
        // On first use the full-screen container is inflated from its stub; later the stub is gone
        // and the already inflated container is found by id.
        val fullContainer = activity.findViewById<ViewStub>(R.id.a0x)?.let {
            it.layoutResource = R.layout.d_h
            it.inflate() as FrameLayout
        } ?: activity.findViewById<FrameLayout>(R.id.interaction_fe_full_container)
        if (fullContainer == null) {
            return
        }
        fullContainer.setVisibility(GONE)
        // The SparkView must leave its current parent before it can be added to another; that old
        // parent is hidden as well.
        sparkView.parent?.let {
            if (it is ViewGroup) {
                sparkView.removeFromGroup(it)
                it.setGroupVisibility(GONE)
            }
        }
        fullContainer.clearLayout()
        containerLayout?.setVisibility(GONE)
        // -1 is MATCH_PARENT in both directions, so the page fills the full-screen container.
        fullContainer.addView(sparkView, FrameLayout.LayoutParams(-1, -1))
        fullContainer.setVisibility(VISIBLE)
        fullContainer.setClickable(true)
        fullContainer.setEnabled(true)
        sparkView.setViewVisibility(VISIBLE)
        onTop = true
        showing = true
        model.interactivity = true
        this.topContainer = fullContainer
        logEvent(ShakeEggAction.CONTAINER_ON_TOP)
        val handler = BPEAHandler(Looper.getMainLooper())
        // After stayTime plus 1000 (3000 gives 4000), the container is torn down unless the
        // interaction has started.
        postDelayed((stayTime + 1000), handler) {
            if (!interactionStarted) {
                finishInteraction()
            }
        }
    }

    override fun onChanged(value: Any?) {
        val event = value as ChangeEvent?
        if (!AdInteractionHelper.isAdValid(aweme) || event == null) {
            return
        }
        when (event.name) {
            "ad_feed_on_page_unselected" -> {
                onPageUnselected()
            }
            "ad_feed_on_page_selected" -> {
                // Pairs with the unregister in onPageUnselected; clearing the two log flags lets
                // SHOW and AD_SHOW be logged again for this selection.
                EventBusHelper.register(this)
                pageSelected = true
                showLogged = false
                showEventSent = false
                logEvent(ShakeEggAction.SELECT)
            }
        }
    }
}

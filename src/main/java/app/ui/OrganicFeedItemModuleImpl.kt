/*
 * Connects one feed item to the anole ad component system. The constructor finds raw ad data in
 * the item's style info, or else parses it from the item's card-insert status JSON. Only when that
 * data and the item id both exist does it create the manager and the carousel view. Host lifecycle
 * calls and business events such as dialog and play states are passed on to the manager. The
 * component side asks this object for containers, slot sizes, render config and whether a
 * component may appear. Shared state includes the two dialog flags, the play order counter, the
 * set of prerendered component types and the bound view. Prerendering runs as an idle main-thread
 * task, which is completed, retried or cancelled depending on the prerender results reported back.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility
import com.ss.android.ugc.aweme.api.carousel.ICarouselFeedService
import com.ss.android.ugc.aweme.api.series.ICommerceFeedSeriesService
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import org.json.JSONObject

/**
 * Most methods dereference aweme with !!, so they throw when the item is null. pageType chooses
 * which tab isHostResumed checks.
 */
class OrganicFeedItemModuleImpl(
    private val context: Context,
    private val aweme: Aweme?,
    private val pageType: String?
) : AnoleAdController, AnoleCardComponent, AnoleStateListener {

    /**
     * Stays null when there is no raw ad, no item id, or when creation threw inside runCatching.
     * Every use goes through ?., so calls on a missing manager do nothing.
     */
    private var anoleManager: IAnoleManager? = null
    private var carouselFeedModule: CarouselAnoleManager? = null

    /**
     * Starts at 1, grows by one on each StateLoading in bindListener and returns to 1 in
     * onAdDetached. It is reported as play_order.
     */
    private var playOrder: Long = 1
    /**
     * Main-thread handler built on first use. CTA progress observers are registered on it, and
     * onAdDetached drops all of its pending callbacks and messages.
     */
    private val lazyHandler: LazyValue<Handler> = LazyFactory2.create { Handler(Looper.getMainLooper()) }
    /**
     * Keeps the most recently enqueued idle prerender task, so onComponentEvent can complete it or
     * mark it cancelled.
     */
    private var prerenderTask: ActionHolder? = null

    /**
     * Both flags are set only through setCallback. They gate the dialog queries and
     * shouldInterceptAppear.
     */
    private var commentDialogShowing = false
    private var shareDialogShowing = false
    private val videoPlayTaskManager: LazyValue<IVideoPlayTaskManager?> =
        LazyFactory2.create { pluggableSpi(IVideoPlayTaskManager::class.java) }
    private val anoleService: LazyValue<IAnoleService?> = LazyFactory2.create { pluggableSpi(IAnoleService::class.java) }

    /**
     * Injected through setMaskAbility. End-layer components may appear only while it reports the
     * mask as showing.
     */
    private var maskAbility: IAnoleMaskAbility? = null
    private val commerceFeedSeriesService: LazyValue<ICommerceFeedSeriesService?> =
        LazyFactory2.create { pluggableSpi(ICommerceFeedSeriesService::class.java) }

    private var callback: AnoleComponentHost? = null
    private var ownerListener: AnoleComponentEventListener? = null
    /**
     * Refreshed on every setVisibility call. It decides whether a sticker component may appear.
     */
    private var specWidgetShow = false

    /**
     * Kept so preload can build a fresh model later without reparsing.
     */
    private val rawAd: AwemeRawAd?

    init {

        // Style info wins when present. The card-insert JSON is parsed only as a fallback, and a
        // parse failure gives null, so the item simply gets no manager.
        val styleInfo = if (this.aweme?.commerceVideoAuthInfo?.styleInfo != null) {
            this.aweme.commerceVideoAuthInfo.styleInfo
        } else if (this.aweme?.cardInsertInfo?.cardInsertStatus != null) {
            runCatching { GsonHelper2.fromJson(this.aweme.cardInsertInfo.cardInsertStatus, AwemeRawAd::class.java) }.getOrNull()
        } else {
            null
        }
        rawAd = styleInfo

        // A missing creativeId becomes -1. This changes the styleInfo object itself, which may be
        // the instance held by the item.
        if (styleInfo != null && styleInfo.creativeId == null) {
            styleInfo.creativeId = -1L
        }

        val adId = this.aweme?.aid
        if (styleInfo != null && adId != null) {
            // An exception here leaves the manager or the carousel module null instead of failing
            // construction. If the carousel step throws after the manager was created, the manager
            // stays set.
            runCatching {
                val model = AnoleAdModel(adId, this.aweme!!.groupId, this.aweme, styleInfo, pageType = this.pageType)
                val anoleRequestParams = AnoleRequestParams()
                anoleManager = anoleService.value?.createManager(context, null, model, this, anoleRequestParams)

                carouselFeedModule =
                    pluggableSpi(ICarouselFeedService::class.java)
                        ?.createCarouselView(context, this.aweme, model, this, anoleRequestParams)
            }
        }
    }

    /**
     * These properties are initialized after the init block because of declaration order, so init
     * must not read them.
     */
    private val lazyMeta: LazyValue<AdMeta> = LazyFactory2.create { AdMeta(this) }

    private val lazyJumpDataManager: LazyValue<JumpDataManager> = LazyFactory2.create { JumpDataManager() }

    private val lazyPrimaryModule: LazyValue<AdInteractionState> = LazyFactory2.create { AdInteractionState() }

    /**
     * A set, so repeated success reports for the same component type count once toward completion.
     */
    private val prerenderTypes: MutableSet<String> = mutableSetOf()
    private var boundView: View? = null

    /**
     * Unwraps the context first. Only when that fails, and the current holder's host is an
     * EoyFragmentImpl, does it fall back to the holder's host activity; otherwise it returns null.
     */
    fun getActivity(): Activity? {
        val activity = findActivity(this.context)
        if (activity != null) {
            return activity
        }

        val holder = currentHolder()
        if (holder == null || holder.host !is EoyFragmentImpl) {
            return null
        }
        return holder.hostActivity()?.let { findActivity(it) }
    }

    val videoPlayTaskManager1: IVideoPlayTaskManager?
        get() = this.videoPlayTaskManager.value

    /**
     * True only when the activity is a HostActivity, the tab mapped from pageType is selected and
     * the lifecycle is RESUMED. Any pageType other than homepage_hot or homepage_follow returns
     * false at once from the getter.
     */
    override val isHostResumed: Boolean
        get() =
            (getActivity() as? HostActivity)?.takeIf {
                Hox.Companion.from(it).isTabSelected(
                    when (this.pageType) {
                        "homepage_hot" -> "For You"
                        "homepage_follow" -> "Following"
                        else -> return false
                    },
                )
            }?.lifecycle?.currentState == Lifecycle.State.RESUMED

    /**
     * Same result as isDialogShowing: true if either dialog is open.
     */
    override val hasDialogShowing: Boolean
        get() =
            when {
                this.commentDialogShowing -> true
                this.shareDialogShowing -> true
                else -> false
            }

    // Schedules the component prerender as an idle task on the main thread
    fun startPrerender() {
        // A manager that is null, or that does not report prerender as enabled, stops this before
        // anything is enqueued.
        if (anoleManager?.isPrerenderEnabled() != true) return

        // The task id comes from the item id. The task runs on the main thread and is dropped
        // directly under its discard policy. The stored reference is replaced on each call.
        val ln = ActionHolder(CardOperationType.ANOLE_COMPONENT_OPERATION.getTaskIdWithType(this.aweme!!.aid), FeedSource.FEED)
        ln.task = { anoleManager?.prerender() }
        ln.discardPolicy = PreloadPolicy.DIRECT_DISCARD
        ln.cardOperationType = CardOperationType.ANOLE_COMPONENT_OPERATION
        ln.threadScope = ThreadScope.MAIN
        IdlePreloadManager.INSTANCE.enqueue(ln)
        this.prerenderTask = ln
    }

    override fun showOverlay(yel: ComponentKey2, view: View) {}

    override fun dismiss() {
    }

    override fun applyExtra(jsonObject: JSONObject?) {
    }

    override fun getCardState(): AnoleComponentHost? = this.callback

    override fun setCardState(py: AnoleComponentHost?) {
        this.callback = py
    }

    override fun setConfig(ypf: PreviewCallbackWrapper?) {
        this.ownerListener = ypf
    }

    override fun setMaskAbility(ability: IAnoleMaskAbility?) {
        this.maskAbility = ability
    }

    override fun getEventHelper(): JumpDataManager = this.lazyJumpDataManager.value

    /**
     * Updates the dialog flags or clears the provider cache depending on the event type. Afterward
     * every event, including MaskVisibilityChanged, is passed on to the manager.
     */
    override fun setCallback(ju: AbstractMarker?) {
        if (ju is CommentDialogStatus) {
            this.commentDialogShowing = (ju as CommentDialogStatus).isShow
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("CommentDialogStatus = ").append(this.commentDialogShowing))
        } else if (ju is ShareDialogStatus) {
            this.shareDialogShowing = (ju as ShareDialogStatus).isShow
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("ShareDialogStatus = ").append(this.shareDialogShowing))
        } else if (ju is MaskVisibilityChanged) {
        } else if (ju is PlayStateEvent) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("HostVisibilityChanged = ").append(ju as PlayStateEvent).append(".visibility"))
            // When the host becomes visible, the cached value of the shared item provider is
            // cleared. The cast requires that provider to be an AwemeAdResolver.
            if ((ju as PlayStateEvent).visibility) {
                (FeedServices.awemeProvider.get() as AwemeAdResolver).cachedValue = null
            }
        }
        anoleManager?.onBusinessEvent(ju)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("handleEvent,AnoleFromBusinessEvent= ").append(ju!!.javaClass.simpleName))
    }

    override fun getAweme(): Aweme? = this.aweme

    /**
     * Notifies the manager with onHostDestroy but, unlike onAdDetached, leaves the handler, the
     * video tasks and the play order untouched.
     */
    override fun onAdClick() {
        anoleManager?.onHostDestroy()
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onHostDestroy,aweme = ").append(this.aweme!!.aid))
    }

    /**
     * For commerce ads, hands the item to the series service. onAdShow and setVisibility do the
     * same.
     */
    override fun onAdAttached() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onPagerResume,aweme = ").append(this.aweme!!.aid))

        val aweme = this.aweme
        if (AdUtils2.isCommerceAd(aweme) && aweme != null) {
            this.commerceFeedSeriesService.value?.handleSeriesAweme(this.aweme)
        }
    }

    override fun onAdShow() {
        val aweme = this.aweme
        if (AdUtils2.isCommerceAd(aweme) && aweme != null) {
            this.commerceFeedSeriesService.value?.handleSeriesAweme(this.aweme)
        }
    }

    override fun showLoading(): Unit {
    }

    /**
     * Drops every pending observer on the handler, notifies the manager, resets the video tasks,
     * and restarts play counting at 1 for the next showing.
     */
    override fun onAdDetached() {
        this.lazyHandler.value.removeCallbacksAndMessages(null)
        this.anoleManager?.onHostDestroy()
        this.videoPlayTaskManager1?.reset()
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onViewHolderUnSelected,aweme = ").append(this.aweme!!.aid))
        this.playOrder = 1L
    }

    override fun updateLayout() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onPagerPause,aweme = ").append(this.aweme!!.aid))
    }

    /**
     * Releases the manager only. Handler callbacks and video tasks are left as they are.
     */
    override fun onRelease() {
        anoleManager?.release()
        CommentLogger.logInfo("OrganicFeedItemModuleImpl", "releasePanel")
    }

    /**
     * Prerenders through the manager right away, then also enqueues the idle task, which
     * startPrerender does only when prerender is enabled.
     */
    override fun prerender() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("[prerender] aweme = ").append(this.aweme!!.aid).append(", "))
        anoleManager?.prerender()
        startPrerender()
    }

    /**
     * Builds a model without pageType. Nothing happens when the raw ad, the item id or the service
     * is missing.
     */
    override fun preload() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("preload aweme = ").append(this.aweme!!.aid))
        val ad = this.rawAd
        val aid = this.aweme?.aid
        if (ad != null && aid != null) {
            val model = AnoleAdModel(aid, this.aweme.groupId, this.aweme, ad)
            val service = this.anoleService.value
            if (service != null) {
                AnolePreloader.preload(service, model)
            }
        }
    }

    override fun onDestroyView() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onDestroyView,aweme = ").append(this.aweme!!.aid))
    }

    override fun getMeta(): AdMeta? = lazyMeta.value

    override fun getAnoleManager(): IAnoleManager? = this.anoleManager

    override fun updateAnoleAd(adsWrapper: IAnoleData) {
    }

    override fun bindAweme(aweme: Aweme?, hostActivity: HostActivity?) {
    }

    override fun unbind() {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("unbind,aweme = ").append(this.aweme!!.aid))
    }

    override fun refreshAd() {
        anoleManager?.clear()
    }

    override fun getPlayOrder(): Long = this.playOrder

    /**
     * A new map on each call, for example {"play_order": 3} after two loading states.
     */
    override fun getPlayOrderParams(): HashMap<String, Any> = HashMap<String, Any>().apply {
        put("play_order", playOrder)
    }

    /**
     * Depends on getActivity, so a null activity is what the utility receives when none is found.
     */
    override fun getContainer(): ViewGroup? = InteractionContainerUtils.findOrInflateContainer(getActivity())

    /**
     * The bundle is filled only when the ad component returned for 17 implements
     * AnoleBundleProvider; otherwise an empty bundle is used.
     */
    override fun getRenderConfig(): AnoleRenderConfig {
        val scene = AnoleSceneProvider.getSceneId("scene_anole_format")
        val renderContext = AnoleRenderContext()
        val bundle = Bundle()
        val service = pluggableSpi(ICommercializeAdService::class.java)
        val component = service?.getAdComponent(17)
        if (component is AnoleBundleProvider) {
            component.appendParams(this.context, bundle, this.aweme)
        }
        return AnoleRenderConfig(bundle, scene, renderContext)
    }

    override fun getEmptyBounds(): AnoleDisplayInfo? = null

    override fun getEmptyExtra(): JSONObject? = null

    override fun getStubLong(): Long = 0L

    override fun getStubInteger(): Int? = null

    override fun getRenderer(): AdInteractionState = this.lazyPrimaryModule.value

    override fun getCarouselFeedModule(): CarouselAnoleManager? = carouselFeedModule

    override fun setInteractive(enabled: Boolean) {}

    override fun setListener(listener: FloatProgressListener?) {}

    override fun setMuted(muted: Boolean) {}

    override fun setProgress(progress: Int) {}

    override fun setOffset(offset: Int) {}

    override fun setExtraInfo(info: String?) {}

    override fun onEventReported(time: Long, event: String?, label: String?, extra: AnoleEventExtra?) {}

    /**
     * Despite its name, this removes the given listener from the host's slot.
     */
    override fun setSlotListener(slotName: String?, listener: AnoleCardListener?) {
        this.callback?.removeLayoutChangeListener(slotName, listener)
    }

    override fun addLayoutListener(slotName: String?, listener: View.OnLayoutChangeListener?) {
        this.callback?.addLayoutChangeListener(slotName, listener)
    }

    /**
     * Takes one of two paths. With the flag on and a token that contains the CTA button type, it
     * adds a handler-based observer and returns its result. Otherwise, for an item with a video,
     * it adds a repeating task at position i and returns true even when no task manager exists. An
     * item without a video returns false.
     */
    override fun registerPlayProgressObserver(
        token: String,
        runnable: Runnable,
        i: Int
    ): Boolean {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("registerPlayProgressObserver,token = ").append(token))
        val enabled = AnoleSwitchFlags.ctaProgressObserverEnabled.value
        var result = false
        // The contains check is case-sensitive.
        if (enabled && token.contains(ComponentType7.ONESTOP_NATIVE_CTABUTTON.getType(), false)) {
            result = ViewUtils5.addProgressObserver(i, this.lazyHandler.value, runnable)
        } else {
            val video = this.aweme!!.video
            if (video != null) {
                val duration = video.duration
                val manager = this.videoPlayTaskManager1
                if (manager != null) {
                    val builder = VideoPlayTaskBuilder(token)
                    builder.setDuration(duration)
                    builder.position = i
                    builder.runnable = runnable
                    builder.repeat = true
                    manager.addTask(builder.build())
                }
                return true
            }
        }
        return result
    }

    override fun findSlotView(slotName: String): AnoleChildView? = this.callback?.getComponentByTag(slotName)

    override fun pauseVideo() {
    }

    /**
     * End layers appear only while the mask shows. A sticker needs the spec widget hidden and no
     * open dialog. Any other type needs just no open dialog, so an open share dialog makes every
     * non-end-layer component return false.
     */
    override fun shouldInterceptAppear(
        token: String,
        c: AdPayload2,
        anoleComponentAppearModel: AnoleComponentAppearModel
    ): Boolean = when {
            c.type == ComponentType7.LYNX_END_LAYER.type || c.type == ComponentType7.NATIVE_END_LAYER.type -> this.maskAbility?.isMaskShowing() ?: false
            c.type == ComponentType7.QXPX_STICKER.type -> !this.specWidgetShow && !isDialogShowing()
            !isDialogShowing() -> true
            else -> false
        }

    override fun onComponentEvent(event: AnoleComponentEvent, component: AdPayload2?) {
        if (event is ComponentStateEvent) {
            val stateEvent = event
        }
        // A status of 1 counts as success. Only components whose render strategy is idle_prerender
        // affect the idle task.
        if (event is PrerenderResultEvent) {
            val success = event.status == 1
            val reason = event.reason
            val renderStrategy = component?.getComponentModel()?.renderStrategy
            if (renderStrategy == "idle_prerender") {
                if (success) {
                    component?.getComponentModel()?.type?.let { this.prerenderTypes.add(it) }
                    val components = AnoleModelUtils.getComponents(this.aweme)
                    // Finish the idle task once every component of the item has been prerendered
                    if (this.prerenderTypes.size == components?.size) {
                        this.prerenderTask?.complete()
                    }
                } else if (reason != "prerender_not_invoke" && reason != "prerender_time_limit_exceeded") {
                    startPrerender()
                } else {
                    this.prerenderTask?.status = TaskStatus.CANCELLED
                }
            }
        }
        // Every event is forwarded to the host and then to the owner listener, whatever happened
        // above.
        this.callback?.handleComponentEvent(event, component)
        this.ownerListener?.onComponentEvent(event, component)
    }

    /**
     * Null until attachView is called. The center uses integer halves, so a 1081 by 1920 view
     * gives (540, 960).
     */
    override fun getViewBounds(): AnoleDisplayInfo? = boundView?.let { view ->
        AnoleDisplayInfo(
            AnoleCardSize(view.width, view.height),
            PointF((view.width / 2).toFloat(), (view.height / 2).toFloat())
        )
    }

    override fun isDialogShowing(): Boolean = this.commentDialogShowing || this.shareDialogShowing

    /**
     * The below-interactive and above-interactive slots get the full screen width in dp through
     * different helpers. Any other slot gets the screen width minus 12 dp and 100 dp of margin.
     * Height is always -1.0.
     */
    override fun measureSlot(slotName: String): AnoleCardSize {
        val ctx = this.context
        val width: Int = when {
            slotName == AnoleSlot.ANOLE_BELOW_INTERACTIVE_SLOT.slotName -> DpConverter2.pxToDp(ScreenUtils3.getScreenWidth(ctx), ctx)
            slotName == AnoleSlot.FEED_ANOLE_ABOVE_INTERACTIVE_SLOT.slotName -> ViewVisibility4.pxToDp(ViewVisibility4.getScreenWidth(ctx), ctx)
            else -> {
                val screenWidth = ViewVisibility4.getScreenWidth(ctx)
                val margin12 = DimensionUtils2.dpToPx(DpConverter2.dpValue(12))
                val margin100 = DimensionUtils2.dpToPx(DpConverter2.dpValue(100))
                ViewVisibility4.pxToDp(screenWidth - margin12 - margin100, ctx)
            }
        }
        return AnoleCardSize(width, -1.0)
    }

    /**
     * Stores the view that getViewBounds measures.
     */
    override fun attachView(view: View) {
        this.boundView = view
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("bind,aweme = ").append(this.aweme!!.aid))
    }

    override fun onHolderRecycled() {
    }

    /**
     * Hands the tracker to the video task manager as its position source.
     */
    override fun setTracker(p7v: PlayTracker?) {
        videoPlayTaskManager1?.setPositionProvider(p7v)
    }

    /**
     * The argument is ignored. Each call refreshes specWidgetShow, tells the manager the holder is
     * bound, runs series handling for commerce ads and tracks the item.
     */
    override fun setVisibility(i: Int) {
        this.specWidgetShow = pluggableSpi(ISpecActService::class.java)?.isSpecWidgetShow() ?: false
        CommentLogger.logDebug("OrganicFeedItemModuleImpl", StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("bind, specWidgetShow is ").append(this.specWidgetShow)))
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onViewHolderSelected,aweme = ").append(this.aweme!!.aid))
        this.anoleManager?.onHolderBound()

        val aweme = this.aweme
        if (AdUtils2.isCommerceAd(aweme) && aweme != null) {
            this.commerceFeedSeriesService.value?.handleSeriesAweme(this.aweme)
        }
        ItemTrackHelper.track(this.context, this.aweme)
    }

    /**
     * Empty restarts the tasks, Done starts ticking and Error stops ticking. Every state,
     * including null, is forwarded to the manager afterward.
     */
    override fun bindListener(am: ProgressState3?) {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("playStateChanged, playState = ").append(am))

        when (am) {
            is StateEmpty -> videoPlayTaskManager1?.restart()
            is StateDone -> videoPlayTaskManager1?.startTicking()
            is StateError -> videoPlayTaskManager1?.stopTicking()
            is StateLoading -> {
                // Example: starting at 1, two loading states raise playOrder to 3 and advance the
                // task index twice.
                playOrder += 1L
                videoPlayTaskManager1?.advanceIndex()
            }
        }

        anoleManager?.onProgressChanged(am)
    }

    override fun onHolderBound() {
    }

    override fun onHolderDetached() {
    }

    /**
     * These stubs return fixed values or do nothing.
     */
    override fun getStubInt(): Int = 0

    override fun onStub4() = Unit

    override fun onStub14() = Unit

    override fun onStub15() = Unit

}

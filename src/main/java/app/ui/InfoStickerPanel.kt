/*
 * Builds and drives a sticker panel. The constructor applies the caller's configuration to
 * uiParams, inflates the layout, styles its background and top margin, and attaches it to the
 * container. The first call to show() then sets up the tabs, pager, content view and sheet
 * behaviour once. UI and data events are forwarded into EventSubjects that the overridden getters
 * expose, and every subscription goes into one DisposableBag, which is disposed when the scene's
 * lifecycle reaches ON_DESTROY. Most collaborators are lazy and read panelView, so they can only
 * be created after init has inflated it.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior

import kotlin.math.max

/**
 * dataProvider may be null, and then every load, refresh and effect delivery here is skipped;
 * editModelProvider is invoked only when configLazy is first read.
 */
open class InfoStickerPanel(
    val container: ViewGroup,
    scene: EditStickerPanelScene,
    val dataProvider: InfoStickerDataProvider?,
    configurer: (PanelUiParams) -> Unit,
    listener: PanelActionListener,
    val isEmbedded: Boolean,
    val onDismiss: () -> Unit,
    val editModelProvider: () -> VideoPublishEditModel,
) : StickerSubPanel {

    val scene: LifecycleOwner = scene
    val listener: PanelListener = listener
    var pagerHolder: TabPanelController? = null
    var contentView: StickerPanelView? = null
    var behaviorHolder: BehaviorHolder? = null
    var dismissRequested = false
    /**
     * Guards show() so the view, controller and subscription setup runs only on the first call;
     * later calls only make panelController visible again.
     */
    var shown = false
    /**
     * Makes deliverEffects forward to the data provider at most once per panel instance.
     */
    var effectsDelivered = false

    /**
     * Starts as PanelUiParams(null) and is filled by the configurer before any other step in init
     * reads it.
     */
    val uiParams: PanelUiParams = PanelUiParams(null)
    /**
     * These default, synchronized lazies read panelView, a lateinit assigned in init, so they are
     * built only once init has run.
     */
    val backStackLazy: Lazy<ViewStackContainer> = lazy { ViewStackContainer(panelView) }
    /**
     * Upper bound that refreshLayout passes to postWhenIdle.
     */
    val maxIdleCount = 24
    /**
     * Builds the adapter through the overridable createAdapter, on the same R.id.vkv tab layout
     * that show() uses as its tab bar.
     */
    val adapterFactory: Lazy<CategoryStateSource<EffectCategoryResponse, Effect>> = lazy {
        createAdapter(panelView.findViewById(R.id.vkv))
    }
    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first read of these lazies must not race
     * across threads.
     */
    val effectSubject = lazy(LazyThreadSafetyMode.NONE) { EffectPanel(this) }
    val categorySubject = lazy(LazyThreadSafetyMode.NONE) { CategoryPanel(this) }
    val effectSourceLazy: Lazy<EditableStickerPanel<ProviderEffect>> =
        lazy(LazyThreadSafetyMode.NONE) { EditableStickerPanel<ProviderEffect>(this) }
    val tabSubject = lazy(LazyThreadSafetyMode.NONE) { GifPanel(this) }
    val stickerSubject = lazy(LazyThreadSafetyMode.NONE) { StickerPanel(this) }
    val loadingSubject = lazy(LazyThreadSafetyMode.NONE) { VideoPanel(this) }
    val effectMap = mutableMapOf<String, StickerPanelCallback<Effect>>()
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { InfoStickerContext(this) }
    val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        InfoStickerConfig(listener, editModelProvider())
    }

    /**
     * downloadSubject and retrySubject are only exposed through getters; the other subjects get
     * events from subscriptions and observers set up in init and show.
     */
    val downloadSubject = EventSubject<Any>()
    val retrySubject = EventSubject<Any>()
    val selectSubject = EventSubject<Any>()
    val errorSubject = EventSubject<Any>()
    val pageSubject = EventSubject<Any>()
    val refreshSubject = EventSubject<Any>()
    val cancelSubject = EventSubject<Any>()
    val readySubject = EventSubject<Any>()
    val emptySubject = EventSubject<Any>()
    val completeSubject = ReplayEventSubject<Any>()
    val listSubject = EventSubject<Any>()
    /**
     * Holds every subscription made in init and show; it is disposed once, by the ON_DESTROY
     * observer registered at the end of init.
     */
    val disposables = DisposableBag()

    val stateLazy: Lazy<InfoStickerPageSelector> = lazy { InfoStickerPageSelector(this) }
    /**
     * Assigned in init right after the configurer runs; the lazies above depend on it.
     */
    lateinit var panelView: ViewGroup
    var closeButton: View? = null
    lateinit var panelController: ExpressionPanelController

    init {
        // Runs first so the layout, background and margins below see the caller's settings.
        configurer.invoke(uiParams)
        // Inflated without attaching to the container, so styling and margins can be applied
        // before addView below.
        panelView = ViewProxies.inflate(
            ViewProxies.getInflater(container.context),
            R.layout.fv1,
            container,
            false,
        ) as ViewGroup
        val view = panelView.findViewById<View>(R.id.k9j)
        // Only a non-embedded panel with the theme experiment on shows the drag handle and gets a
        // HandleDrawable.
        if (!isEmbedded && PanelThemeExperiment.isEnabled()) {
            val handle = view.findViewById<ImageView>(R.id.ugp)
            if (handle != null) {
                ViewProxies.applyVisibility(0, handle)
                handle.setImageDrawable(HandleDrawable(handle))
            }
        }
        ViewProxies.setOnClickListener(ClickBlocker.INSTANCE, view)
        // A configured background resource is applied first; the themed and embedded branches
        // below can replace it or recolor it.
        loadDrawable(uiParams.pagerConfig.panelBackgroundRes)?.let { drawable ->
            view.background = drawable
        }
        val themed = PanelThemeExperiment.isEnabled()
        if (themed && !isEmbedded) {
            // Fallback for when the theme attribute R.attr.a0m resolves to null.
            val defaultColor = -13816531
            // API 24 and up gets a newly built gradient; older versions only recolor the layout's
            // existing GradientDrawable.
            if (Build.VERSION.SDK_INT >= 24) {
                val color = StickerTipHelper.getAttrColor(R.attr.a0m, view.context) ?: defaultColor
                // upper part of the gradient is the same color at 95% opacity
                val fadedColor = ((255 * 0.95).toInt() shl 24) or (0xffffff and color)
                // The alpha works out to 242 (255 × 0.95, truncated); the stops keep the faded
                // color down to 75% of the height and reach the full color by 85%.
                val gradient: GradientDrawable = CompatGradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(fadedColor, fadedColor, color, color),
                    floatArrayOf(0.0f, 0.75f, 0.85f, 1.0f),
                )
                val radius = DpConverter.toPx(14)
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top corners are rounded, by 14dp.
                gradient.setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f))
                view.background = gradient
            } else {
                val background = view.background
                if (background is GradientDrawable) {
                    background.setColor(StickerTipHelper.getAttrColor(R.attr.a0m, view.context) ?: defaultColor)
                }
            }
        } else if (isEmbedded) {
            val background = view.background
            if (background is GradientDrawable) {
                background.setColor(view.resources.getColor(R.color.a0d))
            }
        }
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val context: Context = view.context
            val wide = uiParams.enableSwipe
            val height = uiParams.pagerConfig.panelHeight
            // a fixed panel height is raised to at least 300dp (500dp when wide)
            val panelHeight: Int? = if (height != -2 && height != -1) {
                max(ScreenUtils.dip2Px(if (wide) 500.0f else 300.0f, context).toInt(), height)
            } else {
                null
            }
            val marginContext = view.context
            val minTopMargin = ScreenUtils.dip2Px(uiParams.pagerConfig.topMarginDp, marginContext).toInt()
            // Example: with a 2000px screen, density 3 and not wide, the floor is 900px, so a
            // configured 600px becomes 900 and the margin is max(1100, minTopMargin); a null
            // panelHeight uses minTopMargin alone.
            layoutParams.topMargin = if (panelHeight != null) {
                max(ScreenUtils.getScreenHeight(marginContext) - panelHeight, minTopMargin)
            } else {
                minTopMargin
            }
        }
        // Added only after styling and margins are set, so the first layout pass already uses
        // them.
        container.addView(panelView)
        val button = panelView.findViewById<View>(R.id.bsn)
        closeButton = button
        // The close button starts hidden, and its touch listener is installed whatever its
        // visibility.
        if (button != null) {
            ViewProxies.setVisibility(8, button)
            button.setOnTouchListener(TouchBlocker.INSTANCE)
        }
        val root = panelView
        // The controller is built on the root, the close button and the R.id.vh5 anchor, with an
        // empty trailing lambda.
        panelController = ExpressionPanelController(root, closeButton, root.findViewById(R.id.vh5)) { }
        // Visibility events are republished on refreshSubject; errors go to the shared
        // ListConverter consumer.
        disposables.add(
            panelController.visibilityEvents().subscribe(
                { event -> refreshSubject.onNext(event) },
                ListConverter.errorConsumer,
            ),
        )
        // Called before the optional loadData, so the panel starts in a cleared state.
        panelController.clearState()
        // With deferLoad set, the first-page load waits until the caller calls loadData.
        if (!uiParams.deferLoad) {
            loadData()
        }
        // The observer only disposes subscriptions; it does not remove panelView from the
        // container.
        scene.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposables.dispose()
            }
        })
    }

    /**
     * Each getter wraps its subject in a new HiddenEventStream on every call; getListEvents alone
     * returns the subject itself, so callers can push events into it.
     */
    final override fun getEffectReadySubject(): HiddenEventStream<Any> = HiddenEventStream(downloadSubject)
    final override fun getSelectEvents(): HiddenEventStream<Any> = HiddenEventStream(selectSubject)
    final override fun getListEvents(): EventSubject<Any> = listSubject
    final override fun getRetryEvents(): HiddenEventStream<Any> = HiddenEventStream(retrySubject)
    /**
     * Backed by completeSubject, the only ReplayEventSubject in the panel.
     */
    final override fun getEmptyView(): HiddenEventStream<Any> = HiddenEventStream(completeSubject)
    final override fun getErrorView(): HiddenEventStream<Any> = HiddenEventStream(errorSubject)
    /**
     * pageSubject carries the pager's page-selected events subscribed in show, so nothing arrives
     * here before show has run once.
     */
    final override fun getLoadingView(): HiddenEventStream<Any> = HiddenEventStream(pageSubject)
    /**
     * emptySubject is fed by panelController.events(), subscribed in show.
     */
    final override fun getPrimaryView(): HiddenEventStream<Any> = HiddenEventStream(emptySubject)

    final override fun onStateChanged() {
        dismissRequested = true
    }

    /**
     * Returns true only when a page was popped: the back stack must be non-empty and its view
     * visible. Otherwise nothing changes and false is returned. The first call also creates the
     * back stack.
     */
    final override fun isInteractive(): Boolean {
        val container = getBackStack()
        if (container.stack.empty() || container.view.visibility != View.VISIBLE) {
            return false
        }
        container.pop()
        return true
    }

    fun loadDrawable(resId: Int): Drawable? {
        // 0 means no resource; every caller guards with ?.let, so the target view keeps its
        // current background.
        if (resId == 0) {
            return null
        }
        return container.context.resources.getDrawable(resId)
    }

    fun getPageSelector(): InfoStickerPageSelector {
        return stateLazy.value
    }

    fun getBackStack(): ViewStackContainer {
        return backStackLazy.value
    }

    fun getEffectSource(): EditableStickerPanel<ProviderEffect> {
        return effectSourceLazy.value
    }

    /**
     * Pushes a GIF page onto the back stack; the page gets a supplier, so the page selector is
     * built only when the page asks for it.
     */
    fun requestGifLoad() {
        val container = getBackStack()
        container.bind(InfoStickerPanelPage(PanelTabType.GIF) { getPageSelector() })
    }

    fun postWhenIdle(current: Int, max: Int) {
        // Ends the chain once current reaches max; refreshLayout starts it at 0 with maxIdleCount,
        // which is 24.
        if (!(current < max)) {
            return
        }
        // Looper.myQueue uses the calling thread's queue, so this must run on a thread with a
        // Looper.
        val queue: MessageQueue = Looper.myQueue()
        val wrapper = PreloadIdleHandler(this, current, max)
        // The flag only decides whether the handler is wrapped in IdleHandlerWrapper before it is
        // registered.
        if (FeatureFlags.isIdleHandlerWrapped()) {
            queue.addIdleHandler(IdleHandlerWrapper(wrapper))
        } else {
            queue.addIdleHandler(wrapper)
        }
    }

    open fun createAdapter(tabLayout: TabLayoutView): CategoryStateSource<EffectCategoryResponse, Effect> {
        return InfoStickerListAdapter(tabLayout)
    }

    fun deliverEffects(list: List<Effect>?) {
        // A null or empty list leaves effectsDelivered false, so a later non-empty list is still
        // forwarded; the flag is set even when dataProvider is null.
        if (!effectsDelivered && list != null && list.isNotEmpty()) {
            dataProvider?.onEffectsLoaded(list)
            effectsDelivered = true
        }
    }

    final override fun refreshLayout() {
        postWhenIdle(0, maxIdleCount)
    }

    final override fun hide() {
        StickerTipHelper.clear()
        // Uses uiParams.isEmbedded, set by the configurer, which can differ from the constructor's
        // isEmbedded; embedded panels are hidden, others cleared.
        if (uiParams.isEmbedded) {
            panelController.hide()
            return
        }
        panelController.clearState()
    }

    final override fun loadData() {
        // Does nothing when dataProvider or its sticker config is null.
        dataProvider?.getStickerConfig()?.loadFirstPage()
    }

    final override fun show() {
        // Everything up to shown = true builds views, controllers and subscriptions, and runs only
        // on the first call.
        if (!shown) {
            val panel = panelView
            val contentPager = panel.findViewById<ViewPager>(R.id.k_e)
            val tabBar = panel.findViewById<TabLayoutView>(R.id.vkv)
            val indicator = panel.findViewById<View>(R.id.k9n)
            tabBar.setTabMargin(0)
            tabBar.updateTabWidthThreshold(
                DimensionUtils.toPx(DpConverter.toPx(48)),
                -1,
            )
            val tabStyle = TabStyleSettings.compactTabs
            // Compact tabs replace the zero margin set above with 4 and add 10dp of start padding.
            if (tabStyle.value) {
                tabBar.setTabMargin(4)
                PaddingUtils.updatePaddingRelative(
                    tabBar,
                    DimensionUtils.toPx(DpConverter.toPx(10)),
                    0,
                    0,
                    0,
                )
            }
            val pagerConfig = uiParams.pagerConfig
            loadDrawable(pagerConfig.initialPage)?.let { drawable ->
                contentPager.background = drawable
            }
            loadDrawable(pagerConfig.tabIndicatorColor)?.let { drawable ->
                panel.findViewById<View>(R.id.vkx)
                    .background = drawable
            }
            // Caller hooks run after the pager background is applied, so they can override it.
            pagerConfig.onPagerSetup?.invoke(contentPager)
            pagerConfig.onTabSetup?.invoke(tabBar)
            // Both flags come from settings: isLandscape mirrors compactTabs, and isWrapped is
            // true when the panel is embedded or SettingsHolder is off.
            val isLandscape = tabStyle.value
            val isWrapped = isEmbedded || !SettingsHolder.isEnabled()
            val controller = TabPanelController(
                contentPager,
                tabBar,
                indicator,
                isLandscape,
                isWrapped,
            )
            // Page selections are forwarded to pageSubject, which getLoadingView exposes.
            val observable: EventStream<Any> = HiddenEventStream(controller.pageSelectedEvents)
            val errorConsumer = ListConverter.errorConsumer
            disposables.add(
                observable.subscribe(
                    { event -> pageSubject.onNext(event) },
                    errorConsumer,
                ),
            )
            ViewProxies.setVisibility(0, indicator)
            // The page-selected subscription is already in place when page 0 is selected here.
            controller.selectPage(0, false)
            // Must be stored before the BehaviorHolder setup below, which reads the pager through
            // pagerHolder with !!.
            pagerHolder = controller
            val root = panelView
            val keyboardWrapper = root.findViewById<ViewGroup>(R.id.k9u)
            val effectList = root.findViewById<View>(R.id.k9y)
            loadDrawable(uiParams.pagerConfig.groupBackgroundRes)
                ?.let { keyboardWrapper.background = it }
            loadDrawable(uiParams.pagerConfig.tabGravity)
                ?.let { effectList.background = it }
            // Both content variants take the scene, wrapper, effect-source supplier, effect list,
            // activity, title and listener; only EffectPanelContent also takes animateOnShow and
            // isEmpty, and only InfoStickerPanelContent takes isEmbedded.
            val pageContent: StickerPanelView = if (PanelContentExperiment.isEnabled()) {
                val activity: Activity? = TuxDialogHelper.findActivity(root.context)
                InfoStickerPanelContent(
                    scene,
                    keyboardWrapper,
                    this::getEffectSource,
                    effectList,
                    activity,
                    uiParams.title,
                    isEmbedded,
                    listener,
                )
            } else {
                val activity: Activity? = TuxDialogHelper.findActivity(root.context)
                EffectPanelContent(
                    scene,
                    keyboardWrapper,
                    this::getEffectSource,
                    effectList,
                    activity,
                    uiParams.title,
                    uiParams.animateOnShow,
                    uiParams.isEmpty,
                    listener,
                )
            }
            contentView = pageContent
            // enableSwipe sets the content's visibility and also decides whether its events reach
            // selectSubject.
            pageContent.setVisibility(uiParams.enableSwipe)
            if (uiParams.enableSwipe) {
                val content = requireNotNull(contentView)
                disposables.add(
                    content.events().subscribe(
                        { event -> selectSubject.onNext(event) },
                        errorConsumer,
                    ),
                )
            }
            val allowScroll = uiParams.allowScroll
            val sheetRoot = panelView
            val tabController = pagerHolder
            val sheetAnchor = sheetRoot.findViewById<View>(R.id.vh5)
            val pager = tabController!!.pager
            val holder = BehaviorHolder(sheetAnchor, pager, allowScroll)
            behaviorHolder = holder
            // When scrolling is allowed, the sheet is put in state 5 and its state changes are
            // republished on cancelSubject; otherwise the behavior is created but left untouched.
            if (allowScroll) {
                val behavior: ViewPagerBottomSheetBehavior<View>? = holder.behavior
                behavior?.setState(5)
                val sheetHolder = requireNotNull(behaviorHolder)
                disposables.add(
                    sheetHolder.stateChanges().subscribe(
                        { event -> cancelSubject.onNext(event) },
                        errorConsumer,
                    ),
                )
            }
            // Outside clicks call onDismiss only when allowClose is set; otherwise the handler is
            // disabled.
            val outsideHandler = OutsideTouchHandler(panelView)
            if (uiParams.allowClose) {
                outsideHandler.setOnOutsideClick(View.OnClickListener { onDismiss.invoke() })
            } else {
                outsideHandler.disable()
            }
            // These LiveData observers are bound to scene, so they end with its lifecycle rather
            // than through disposables.
            dataProvider?.getStickerConfig()
                ?.let { config ->
                    config.loadState.observe(
                        scene,
                        Observer { state -> readySubject.onNext(state) },
                    )
                    config.loadErrorLiveData.observe(
                        scene,
                        Observer { error -> errorSubject.onNext(error) },
                    )
                }
            // Each optional list refreshes only for a non-embedded panel whose feature gate is on;
            // the social avatar list also needs the plugged-in service to exist and report
            // enabled.
            if (!isEmbedded && SettingsHolder.isEnabled()) {
                dataProvider?.getSearchCategoryRepo()?.refresh()
            }
            if (!isEmbedded && MultitaskFeatureConfig.isStickerPanelTabEnabled()) {
                dataProvider?.getProviderEffectList()?.refresh()
            }
            if (!isEmbedded && CompositeFlagGate.isEnabled()) {
                dataProvider?.getStickerSetCategoryList()?.refresh()
            }
            if (!isEmbedded) {
                val service = pluggableSpi(ISocialAvatarStoryPostService::class.java)
                if (service != null && service.enable()) {
                    dataProvider?.getSocialAvatarList()?.refresh()
                }
            }
            disposables.add(
                panelController.events().subscribe { event ->
                    emptySubject.onNext(event)
                },
            )
            shown = true
        }
        // Runs on every call: an embedded panel, per uiParams, uses panelController.show(), and
        // any other panel uses showImmediately().
        if (uiParams.isEmbedded) {
            panelController.show()
            return
        }
        panelController.showImmediately()
    }
}

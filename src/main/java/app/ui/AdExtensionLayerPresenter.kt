package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import clickmonitor.ClickListenerWrapper
import app.ui.click3.TrackingClickListener
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ad.feed.adexperience.extlayer.AdExtensionLayerVM
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS118S0101000_16
import kotlin.jvm.internal.AwS19S0001000_8
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.text.a0
import lambdas.LayerClickListener
import lambdas.LayerRunnable

class AdExtensionLayerPresenter(@JvmField val host: HasAdView) : AdLayerContract, ResultCallback {
    @JvmField var adCounterView: TuxTextView? = null
    @JvmField var closeButton: View? = null
    @JvmField var componentContainer: FrameLayout? = null
    @JvmField var initialized = false
    @JvmField var layerBase: AdExtensionLayerBase? = null
    @JvmField var layerContainerView: View? = null
    @JvmField var layerHidden = false
    @JvmField var layerParams: LayerParams? = null
    @JvmField var layerViewModel: AdExtensionLayerVM? = null
    @JvmField val layoutChangeListener = LayerLayoutChangeListener(this, 1)
    @JvmField var logicContainer: InternalLogicContainer? = null
    @JvmField val playTaskManager: LazyValue = LazyFactory.createLazy(AFwS192S0000000_16.`get$arr$`(77))
    @JvmField var slideProgress = 0f
    @JvmField var visibilityView: VisibilityAwareView? = null
    @JvmField var panelController: VideoScaleCard? = null

    override fun canShow(): Boolean {
        return isShowing() || (isAdNotShown() && layerViewModel?.pendingShow == true)
    }

    override fun getHost(): Any = host

    override fun onAdVisibilityChanged(aweme: Aweme?, visible: Boolean) {
    }

    override fun onInflated(
        stub: ViewStub,
        context: Context,
        aweme: Aweme,
        view: View,
        anchorView: View,
        contentView: View,
        coverView: View,
        visible: Boolean,
        holder: FloatCallbackHolder
    ) {
    }

    override fun initialize() {
    }

    override fun onResult(creativeId: String) {
        if (creativeId != layerParams?.aweme?.let { AdDataUtils.getAdData(it) }?.creativeIdStr) return
        if (!isShowing()) adCounterView?.let { v -> ViewUtils.setVisibility(v, 8) }
        if (isShowing()) hideLayer(false)
    }

    override fun clearPlayTask() {
        (playTaskManager.value as IVideoPlayTaskManager?)?.reset()
    }

    override fun isProgressReady(): Boolean = panelController?.progressReady ?: false

    override fun isShowing(): Boolean = visibilityView?.visibility == 0

    // Sizes the video card and places the component container below it.
    fun layoutLayer(layoutHeight: Int?) {
        val container = visibilityView ?: return
        val childView = componentContainer ?: return
        val aweme = layerParams?.aweme ?: return
        val viewHeight = container.height
        val viewWidth = container.width
        val topInset = DpConverter.toPx(30)
        val isVertical = AwemeIdUtils.isVerticalAd(aweme)
        val cardWidth: Float
        val cardHeight: Float
        if (ScreenUtils.getScreenWidth(container.context) <= DpConverter.toPx(740)) {
            val baseSize = DpConverter.toPx(if (isVertical) 90 else 68)
            cardWidth = if (LayerLayoutConfig.isEnabled()) baseSize
            else baseSize.coerceAtMost(viewWidth / 2.0f)
            val ratio = if (LayerLayoutConfig.isEnabled()) (
                if (container.getWidth() != 0 && container.getHeight() != 0)
                    container.getHeight().toFloat() / container.getWidth()
                else 1.0f
                )
            else (container.getHeight().toFloat() / container.getWidth())
            cardHeight = ratio * cardWidth
        } else {
            val baseSize = DpConverter.toPx(if (isVertical) 146 else 195)
            cardHeight = if (LayerLayoutConfig.isEnabled()) baseSize
            else baseSize.coerceAtMost(viewHeight / 3.0f)
            val ratio = if (LayerLayoutConfig.isEnabled()) (
                if (container.getWidth() != 0 && container.getHeight() != 0)
                    container.getWidth().toFloat() / container.getHeight()
                else 1.0f
                )
            else (container.getWidth().toFloat() / container.getHeight())
            cardWidth = ratio * cardHeight
        }
        val panel = panelController
        if (panel != null) {
            panel.widthScale = cardWidth
            panel.heightScale = cardHeight
        }
        val halfCloseHeight = DpConverter.toPx(56) / 2
        val scaledHeight = layoutHeight
            ?: childView.height.coerceAtLeast(DpConverter.toPx(180).toInt())
        val slideOffset = (viewHeight - topInset - (scaledHeight + cardHeight - halfCloseHeight)) / 2 + topInset
        val totalOffset = (viewHeight - cardHeight) / 2.0f - slideOffset
        panelController?.setSlideOffset(totalOffset.coerceAtLeast(1.0f))
        closeButton?.let { btn ->
            ViewHelper.updateLayout(btn, PanelSizeState(cardWidth, cardHeight, slideOffset))
        }
        val marginTop = (slideOffset + cardHeight - halfCloseHeight).toInt()
        val params = childView.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            if (params.topMargin == marginTop) return
            params.topMargin = marginTop
        }
        ViewUtils.setLayoutParams(childView, params)
    }

    override fun onLayerClicked() {}

    override fun onLayerDetached() {}

    override fun onLayerShown() {
        resetState()
        if (layerViewModel?.enabled == true) layerBase?.let { base ->
            base.getController()?.dispatch(SlideDirectionEvent(SlideDirection.SLIDE_DOWN.value))
        }
    }

    override fun onLayerSwiped() {}

    override fun onPageHidden() {}

    override fun onPageShown() {}

    override fun onPlayFinished(action: SurveyAction?, aweme: Aweme?, finished: Boolean) {
        (layerParams?.cardHolder as? VideoScaleCard)?.resetState()
        onLayerShown()
        logicContainer?.logAd(DrawAdEvents.playFinishEvent as AdLogEvent)
    }

    override fun bind(params: LayerParams) {
        this.layerParams = params
        val assem = params.extra as ReusedAssem
        val vmClass = AdExtensionLayerVM::class
        layerViewModel = AssemVmDelegates.create(
            assem,
            AssemVmKeys.keyOf(assem, vmClass),
            null,
            VmFactoryHolder.factory,
            AwS543S0100000_16(vmClass, 73),
            null,
            AFwS244S0000000_16.`get$arr$`(114)
        ).getValue(this, LayerViewModelProperty(this)) as AdExtensionLayerVM
        val aweme = params.aweme
        val creativeAd = if (aweme != null) AdDataUtils.getAdData(aweme) else null
        logicContainer = if (creativeAd != null) InternalLogicContainer(creativeAd) else null
        params.stub?.apply {
            if (layerContainerView == null && parent != null) {
                setLayoutResource(R.layout.d5m)
                layerContainerView = inflate()
            } else {
                val found = host.getAdView()?.findViewById<View>(R.id.a0r)
                layerContainerView = found
                found?.let { v -> ViewUtils.applyVisibility(0, v) }
            }
            val pxValue = DimensionUtils.toPxInt(DpConverter.toPx(LayerMarginConfig.bottomMarginDp)) -
                LayerMarginConfig.topOffset
            layerContainerView?.let { v ->
                ViewHelper.setMargins(v, bottom = pxValue)
            }
            adCounterView = layerContainerView?.findViewById<TuxTextView>(R.id.a0q)
            visibilityView = layerContainerView?.findViewById<VisibilityAwareView>(R.id.a0p)
            visibilityView?.setOnVisibilityChange(null)
            closeButton = visibilityView?.findViewById<View>(R.id.a0u)
            componentContainer = visibilityView?.findViewById<FrameLayout>(R.id.a4o)
        }

        val holder = params.cardHolder
        if (holder is VideoScaleCard) {
            val view = visibilityView
            if (view != null) {
                if (params.queryHolder is SearchQueryHolder) {
                    holder.snapIntervalSource = null
                    holder.locked = true
                }
                panelController = holder
                holder.enableClipBounds = false
                holder.enableOutline = true
                val context = view.context
                holder.cornerRadius =
                    if (context != null && ScreenUtils.getScreenWidth(context) <= DpConverter.toPx(740))
                        DpConverter.toPx(8)
                    else DpConverter.toPx(24)
                panelController?.setCloseView(visibilityView)
                panelController?.onDragFinished = AwS578S0100000_16(this, 3)
                visibilityView?.let { vv ->
                    val listener: View.OnClickListener = LayerClickListener(this, 0)
                    val monitoredListener: View.OnClickListener =
                        if (ClickMonitorConfig.enabled) ClickListenerWrapper(listener) else listener
                    val clickListener = TrackingClickListener(monitoredListener)
                    if (IHostLogin.instance.isOffline()) {
                        ViewListenerInjector.instance.injectViewListener(vv)
                    }
                    vv.setOnClickListener(clickListener)
                }
                closeButton?.let { btn ->
                    ViewUtils.bindTouchListener(LayerClickListener(this, 1), btn)
                }
                visibilityView?.setTouchEventViewType(params.queryHolder)
            }
        }
        visibilityView?.let { vv -> HandlerHook.viewPost(vv, LayerRunnable(this, 2)) }

        val root = componentContainer
        (root?.getTag() as? View.OnLayoutChangeListener)?.let { l ->
            componentContainer?.removeOnLayoutChangeListener(l)
        }
        componentContainer?.addOnLayoutChangeListener(layoutChangeListener)
        componentContainer?.setTag(layoutChangeListener)
        adCounterView?.let { v ->
            ViewHelper.updateLayout(v, AwS578S0100000_16(this, 4))
        }
        if (!initialized) {
            initialized = true
            // Restores the ad counter label from the saved state.
            when (layerViewModel?.state?.labelState) {
                0 -> resetState()
                2 -> {
                    adCounterView?.let { v -> ViewUtils.setVisibility(v, 0) }
                    adCounterView?.text = "Ad 2/2"
                    layerViewModel?.setState(AwS19S0001000_8(2, 0))
                }
                1 -> {
                    adCounterView?.let { v -> ViewUtils.setVisibility(v, 0) }
                    adCounterView?.text = "Ad 1/2"
                    layerViewModel?.setState(AwS19S0001000_8(1, 0))
                }
            }
            if (layerViewModel?.state?.autoShow == true) {
                if (layerViewModel?.enabled == true) getLayerHelper().pendingSlideDown = true
                visibilityView?.let { vv -> HandlerHook.viewPost(vv, LayerRunnable(this, 1)) }
            }
            visibilityView?.setOnVisibilityChange(AwS543S0100000_16(this, 2))
        }

        synchronized(AdRecordRegistry) {
            if (!AdRecordRegistry.layerRegistry.layers.containsKey(this)) {
                AdRecordRegistry.layerRegistry.register(this)
            }
        }

        val currentAweme = layerParams?.aweme
        if (currentAweme != null) {
            val helper = getLayerHelper()
            helper.adLogger =
                if (currentAweme.isAdTraffic()) ComponentAdLogger(helper.getComponentKey(), currentAweme) else null
            if (LayerCleanupConfig.isEnabled()) {
                val oldContainer: ViewGroup? = helper.presenter.componentContainer
                if (oldContainer != null) {
                    val childCount = oldContainer.childCount
                    if (childCount > 0) {
                        helper.adLogger?.recordChildCount(childCount)
                    }
                    ViewUtils.clearChildren(oldContainer)
                }
            }
            helper.aweme = currentAweme
            // Mounts the extension component only when the ad declares it.
            if (!a0.LJJJ(helper.getComponentKey()) &&
                AnoleComponentUtils.getComponentKeys(helper.aweme).contains(helper.getComponentKey())
            ) {
                val group: ViewGroup? = helper.presenter.componentContainer
                helper.adLogger?.let { logger ->
                    val childCount = group?.childCount ?: -1
                    logger.logAd(ComponentAdEvents.mountEvent as AdLogEvent, AwS118S0101000_16(logger, childCount, 3))
                }
                AnoleMountHelper.prepareContainer(helper.aweme, helper.getComponentKey(), group)
                if (group != null) {
                    ViewUtils.clearChildren(group)
                }
                helper.getController()?.getAnoleManager()
                    ?.mount(group, helper.getComponentKey(), AnoleMountCallback(helper))
            }
            if (helper.pendingSlideDown) {
                helper.pendingSlideDown = false
                helper.getController()?.dispatch(SlideDirectionEvent(SlideDirection.SLIDE_DOWN.value))
            }
        }
    }

    override fun showSecondAd() {
        if (layerViewModel?.pendingSecondAd == true) {
            logicContainer?.logAd(DrawAdEvents.secondAdShowEvent as AdLogEvent)
            layerViewModel?.pendingSecondAd = false
        }
        markAdShown()
        adCounterView?.let { v -> ViewUtils.setVisibility(v, 0) }
        adCounterView?.text = "Ad 2/2"
        layerViewModel?.setState(AwS19S0001000_8(2, 0))
        val helper = getLayerHelper()
        helper.adShownInFlow = true
        helper.getController()?.dispatch(SlideDirectionEvent(SlideDirection.SLIDE_UP.value))
    }

    // True while this ad's creative has not been recorded as shown yet.
    fun isAdNotShown(): Boolean {
        val aweme = layerParams?.aweme
        val shown = synchronized(AdRecordRegistry) {
            val creativeId = aweme?.let { AdDataUtils.getAdData(it) }?.creativeIdStr
            creativeId != null &&
                (AdRecordRegistry.creativeIds.contains(creativeId) ||
                    AdRecordRegistry.shownCreativeIds.contains(creativeId))
        }
        return !shown
    }

    fun hideLayer(animate: Boolean) {
        val wt = layerParams?.cardHolder as? VideoScaleCard ?: return
        layerHidden = true
        if (animate) {
            wt.progressAnimator?.cancel()
            wt.animateProgress(slideProgress, 0f, false)
        } else {
            wt.progressAnimator?.cancel()
            wt.resetState()
            slideProgress = 0f
        }
        onLayerShown()
    }

    fun getLayerHelper(): AdExtensionLayerBase {
        return layerBase ?: AdExtensionLayerBase(this).also { layerBase = it }
    }

    fun resetState() {
        adCounterView?.let { v -> ViewUtils.setVisibility(v, 8) }
        layerViewModel?.setState(AwS19S0001000_8(0, 0))
    }

    fun markAdShown() {
        val aweme = layerParams?.aweme
        synchronized(AdRecordRegistry) {
            val creativeId = aweme?.let { AdDataUtils.getAdData(it) }?.creativeIdStr
            if (creativeId != null) {
                val shown = AdRecordRegistry.shownCreativeIds
                if (!shown.contains(creativeId)) shown.add(creativeId)
            }
        }
    }

    override fun scheduleProgressTask() {
        if (layerViewModel?.pendingShow == true) return
        if (!isAdNotShown()) return
        val aweme = layerParams?.aweme ?: return
        val duration = aweme.video?.duration ?: return
        val progressParam = layerParams?.aweme
            ?.let { AdDataUtils.getAdData(it) }
            ?.anoleModel
            ?.componentRelations
            ?.get(AnoleComponentType.EXTEND_LAYER.type)
            ?.showModels
            ?.firstOrNull { it.type == AnoleAppearType.USER_INTERACT.type }
            ?.params
            ?.get("progress")
        val progressTime: Int = when (progressParam) {
            is Double -> progressParam.toInt()
            is Float -> progressParam.toInt()
            is Long -> progressParam.toInt()
            else -> 6000
        }
        val tag = StringBuilderUtils.newBuilder()
            .append("ad_extention_layer_progress_of_")
            .append(layerParams?.aweme?.aid)
            .let(StringBuilderUtils::toText)
        val callback = LayerRunnable(this, 3)
        (playTaskManager.value as IVideoPlayTaskManager?)?.addTask(
            VideoPlayTaskBuilder(tag).also { b ->
                b.setDuration(duration)
                b.progress = progressTime
                b.callback = callback
                b.repeatable = false
            }.build()
        )
    }

    override fun resetTask() {
        (playTaskManager.value as IVideoPlayTaskManager?)?.reset()
    }
}

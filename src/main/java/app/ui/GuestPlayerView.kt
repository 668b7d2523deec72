package app.ui

import Y.CallbackConsumer6
import lambdas.ResetLevelRunnable
import lambdas.SlideAnimatorListener
import lambdas.TextPostRunnable
import lambdas.ViewClickListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.mask.utils.MultiGuestScoreMarginOptSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayStatusChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTicketIconUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS642S0100000_13
import kotlin.text.a0

/**
 * 计分榜 bizview 元素，展示分数、票图标与进度背景，支持分数滚动动画。
 */
class GuestPlayerView(
    context: Context,
    upe: GuestSpotEntry,
    channel: DataChannel,
    val visibleData: BehaviorSubject2<Boolean>,
    val infoCenterRef: WeakReference<MultiGuestInfoCenter>,
) : LayoutBizViewElement(context, channel, upe) {
    override val dataChannel: DataChannel = channel
    override val elementType: ElementType3 get() = ElementType3.SCORE
    override val layoutId: Int? get() = R.layout.hs9

    lateinit var primaryScoreView: OnlineTicketView
    var secondaryScoreView: OnlineTicketView? = null
    lateinit var iconImageView: GiftIconView
    lateinit var iconView: LiveIconView
    var clickableView: View? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val visibleObservable = visibleData.asObservable().onEach(CallbackConsumer6(this, 215))
        compositeDisposable.add(SubscriptionBuilder(visibleObservable).configure().subscribe())

        val primary = findViewById<OnlineTicketView>(R.id.p1p)
        primary.setOptState(false)
        if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            primary.applyTextStyle(R.style.a7t)
        }
        primaryScoreView = primary
        val secondary = findViewById<OnlineTicketView>(R.id.p1q)
        secondary.setOptState(false)
        if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            secondary.applyTextStyle(R.style.a7t)
        }
        secondaryScoreView = secondary
        iconImageView = findViewById(R.id.p1r)
        iconView = findViewById(R.id.p1s)

        clickableView = findViewById(R.id.lyk)
        clickableView?.let { ViewUtils5.setOnClickListener(ViewClickListener(this, 192), it) }
        backgroundView = findViewById(R.id.lyl)
        composeContainer = findViewById(R.id.f1d)
        if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            backgroundView?.setBackgroundResource(R.drawable.eaf)
        }
        if (MultiGuestScoreMarginOptSetting.getValue()) {
            val lp = backgroundView?.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.rightMargin = 0
                backgroundView?.let { ViewUtils5.setLayoutParams(it, lp) }
            }
        }
        val containerWidth = this.window.shapeDescriptor.bounds.width()
        if (containerWidth >= 64.dp.toInt()) {
            setWidth(10.dp.toInt(), iconImageView)
            setHeight(10.dp.toInt(), iconImageView)
        } else {
            setWidth(7.dp.toInt(), iconImageView)
            setHeight(7.dp.toInt(), iconImageView)
        }
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            val posIdentity = this.window.posIdentity
            if (posIdentity != null && posIdentity.type == 1) {
                val uid = posIdentity.value
                if (uid != null) {
                    val info = infoCenterRef.get()?.findLinkMicInfo(uid, false, false)
                    if (info != null) {
                        val observable = info.scoreBizViewData.asObservable().onEach(CallbackConsumer6(this, 220))
                        compositeDisposable.add(SubscriptionBuilder(observable).configure().subscribe())
                    }
                }
            }
        } else {
            val center = infoCenterRef.get()
            if (center != null) {
                val posIdentity = this.window.posIdentity
                if (posIdentity != null && posIdentity.type == 1) {
                    val uid = posIdentity.value
                    if (uid != null) {
                        val info = center.findLinkMicInfo(uid, false, false)
                        if (info != null) {
                            val observable = Observable4.combineLatest(
                                info.fanTicket.asObservable(),
                                center.audienceCenter.visibleData.asObservable(),
                                Combiner.INSTANCE
                            ).onEach(FanTicketObserver(info, this, center, uid))
                            compositeDisposable.add(SubscriptionBuilder(observable).configure().subscribe())
                        }
                    }
                }
            }
        }
        dataChannel.XF2(this, PlayStatusChangeEvent::class.java, playStatusObserver)
        AccountProvider.showApi?.registerListener(liveStateListener)
        requestDanceStatus()
        serviceSubscription = letsDanceService?.observeState(AwS642S0100000_13(this, 13))
        if (letsDanceService?.gameState?.phase == GamePhase.PLAYING) {
            this.hide()
        } else {
            ViewVisibilityHelper.setVisibility(View.VISIBLE, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideOutAnimator?.cancel()
        slideInAnimator?.cancel()
        dataChannel.dG2(this, PlayStatusChangeEvent::class.java, playStatusObserver)
        AccountProvider.showApi?.unregisterListener(liveStateListener)
        serviceSubscription?.unsubscribe()
    }

    fun requestDanceStatus() {
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            return
        }
        AppThreadUtils.runOnMain(AwS540S0100000_13(this, 893))
    }

    var lastValue: Long = 0

    var serviceSubscription: Unsubscribable? = null

    var iconLoaded = false
    var currentIconUrl: String? = null
    var slideOutAnimator: ValueAnimator? = null
    var slideInAnimator: ValueAnimator? = null

    val currentScore = StateFlowSymbols.of(0L)
    val currentStyle = StateFlowSymbols.of(0)
    val iconBgName = StateFlowSymbols.of("")
    var lastStyleKey = ""
    val playStatusObserverLazy = LazyHelper.create(AwS540S0100000_13(this, 899))
    val expressionHelperLazy = LazyHelper.create(AwS407S0200000_13(upe, this, 98))
    val letsDanceServiceLazy = LazyFactory2.createLazy(AFwS189S0000000_13.`get$arr$`(437))
    val liveStateListener = TicketPresenterListener(this)

    private val expressionHelper: ScoreExpressionHelper
        get() = expressionHelperLazy.value as ScoreExpressionHelper

    private val letsDanceService: LetsDanceService?
        get() = letsDanceServiceLazy.value as LetsDanceService?

    @Suppress("UNCHECKED_CAST")
    private val playStatusObserver: (PlayStatusInfo) -> Unit
        get() = playStatusObserverLazy.value as (PlayStatusInfo) -> Unit

    private fun getTargetUser(): User? {
        val info = infoCenterRef.get() ?: run {
            return null
        }
        val posIdentity = this.window.posIdentity
        val uid = if (posIdentity?.type == 1) {
            posIdentity.value ?: ""
        } else {
            ""
        }
        return info.findLinkMicInfo(uid, false, false)?.userOptional?.currentValue()?.firstOrNull()?.user
    }

    fun updateScoreText(value: Long) {
        val formatted = CountDisplayUtil.formatCoinCount(value).uppercase(Locale.ROOT)
        val hideAction = isScoreEnabled()
        if (hideAction) {
            showTextDirectly(formatted)
        } else {
            if (formatted == primaryScoreView.text.toString()) {
                return
            }
            animateTextChange(formatted)
        }
    }

    fun applyScoreData(data: ScoreBizViewData) {
        val iconName = data.iconName ?: ""
        val iconValue = LinkMicTicketIconUrlSetting.getIconValueByName(iconName)
        val bgColor = LinkMicTicketIconUrlSetting.getIconBgColorByName(data.iconName)
        val enableExp = !shouldHideScore() && !data.animationName.isNullOrEmpty()
                && expressionHelper.canAnimate(bgColor, iconValue, data.animationName, data.iconName)
        if (!enableExp) {
            loadIcon(iconValue)
            setIconBgName(data.iconName)
        }
        setScoreValues(data.scoreType, data.ticketLevel, data.score)
    }

    fun setScoreValues(scoreType: Int, ticketLevel: Int, score: Long) {
        while (!currentStyle.compareAndSet(currentStyle.value, ticketLevel)) {
        }
        while (!currentScore.compareAndSet(currentScore.value, score)) {
        }
        val scoreText = CountDisplayUtil.formatCoinCount(score).uppercase(Locale.ROOT)
        val content = if (scoreType == 2) {
            DisplayUtils3.getStringFormatted(R.string.vju, scoreText)
        } else {
            scoreText
        }

        if (scoreType == 2) {
            if (content == primaryScoreView.text.toString()) {
                return
            }
            setViewWidth(primaryScoreView, -2)
            showTextDirectly(content)
        } else {
            if (content == primaryScoreView.text.toString()) {
                return
            }
            animateTextChange(content)
        }
    }

    fun shouldHideScore(): Boolean {
        val posIdentity = this.window.posIdentity
        val uid = if (posIdentity?.type == 1) {
            posIdentity.value ?: return true
        } else {
            return true
        }
        val info = infoCenterRef.get() ?: run {
            return true
        }
        val linkMicInfo = info.findLinkMicInfo(uid, false, false) ?: run {
            return true
        }
        return !linkMicInfo.firstFrameArrived?.currentValue().isTrue()
    }

    // 票图标样式为空或为 "default" 时视为默认样式
    fun isDefaultTicketStyle(): Boolean {
        val center = infoCenterRef.get()
        var isDefault = true
        if (center != null) {
            val targetUser = getTargetUser()
            if (targetUser != null) {
                val style = center.getTicketUiStyle(targetUser.id)
                if (!a0.LJJJ(style) && style != "default") {
                    isDefault = false
                }
            }
        }
        return isDefault
    }

    fun bindTicketScore(avatarUrl: String?, score: Long, iconUrl: TicketIconStoreInfo?) {
        requestDanceStatus()
        val iconName = iconUrl?.iconName
        var defaultAvatarUrl: String? = avatarUrl
        var backgroundColor: Int? = null
        if (!iconUrl?.iconName.isNullOrEmpty() && iconName != null) {
            defaultAvatarUrl = LinkMicTicketIconUrlSetting.getIconValueByName(iconName)
            backgroundColor = LinkMicTicketIconUrlSetting.getIconBgColorByName(iconName)
        }
        if ((shouldHideScore())) {
            loadIcon(defaultAvatarUrl)
            applyBackgroundColor(backgroundColor)
            updateScoreText(score)
            return
        }
        if (iconUrl != null && (iconUrl.animationName?.isNotEmpty() == true)
            && expressionHelper.canAnimate(
                backgroundColor, defaultAvatarUrl, iconUrl.animationName, iconUrl.iconName
            )
        ) {
            updateScoreText(score)
        } else {
            loadIcon(defaultAvatarUrl)
            applyBackgroundColor(backgroundColor)
            updateScoreText(score)
        }
    }

    fun showTextDirectly(content: String) {
        slideOutAnimator?.cancel()
        slideInAnimator?.cancel()
        HandlerHook.viewPost(
            primaryScoreView,
            TextPostRunnable(this, content, 15)
        )
        secondaryScoreView?.hide()
    }

    fun animateTextChange(newText: String) {
        val parentHeight = if (primaryScoreView.parent is View) {
            (primaryScoreView.parent as View).height
        } else {
            primaryScoreView.height
        }.toFloat()

        ViewUtils5.setTranslationY(primaryScoreView, 0f)

        val leastWidth = primaryScoreView.measuredWidth

        slideOutAnimator = ValueAnimator.ofFloat(0f, -parentHeight).apply {
            interpolator = LinearInterpolator()
            duration = 250
            addUpdateListener(SlideAnimatorListener(this@GuestPlayerView, 161))
            start()
        }
        secondaryScoreView?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
        secondaryScoreView?.setText(newText)
        secondaryScoreView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val historyWidth = secondaryScoreView?.measuredWidth ?: 0
        val rightWidth = if (historyWidth >= leastWidth) historyWidth else leastWidth
        if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
            setViewWidth(primaryScoreView, rightWidth)
        }

        secondaryScoreView?.let { ViewUtils5.setTranslationY(it, parentHeight) }

        slideInAnimator = ValueAnimator.ofFloat(parentHeight, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 250
            addUpdateListener(SlideAnimatorListener(this@GuestPlayerView, 162))
            addListener(CountScrollInListener(this@GuestPlayerView, newText, rightWidth, historyWidth))
            start()
        }
    }

    fun resetViewVisibility() {
        backgroundView?.let { ViewUtils5.setVisibilityOf(View.VISIBLE, it) }
        composeContainer?.let { ViewUtils5.setContainerVisibility(View.GONE, it) }
    }

    var backgroundView: View? = null
    var composeContainer: FrameLayout? = null

    fun applyStyle(drawable: Drawable?) {
        val center = infoCenterRef.get() ?: return
        val view = backgroundView ?: return
        val target = getTargetUser() ?: return
        val uid = target.id
        val style = center.getTicketUiStyle(uid)
        val rank = if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            center.scoreDataSource?.getUserLinkType(uid) ?: 0
        } else {
            center.audienceCenter.fanTicketNotice?.userFanTicket?.firstOrNull { it.userId == uid }?.completionProgressPercent ?: 0
        }
        val isRtl = BooleanHolder()
        when (style) {
            "default" -> {
                resetViewVisibility()
                setViewWidth(view, -2)
                if (iconView.visibility != View.GONE) {
                    iconView.hide()
                    setMarginStart(2.dp.toInt())
                }
                if (drawable != null) {
                    backgroundView?.setBackground(drawable)
                } else {
                    backgroundView?.setBackgroundResource(R.drawable.eae)
                }
            }
            "default_highlight" -> {
                resetViewVisibility()
                setViewWidth(view, -2)
                view.background?.let { background ->
                    getLayerDrawable(background, isRtl)?.let { layerDrawable ->
                        updateProgressLevel(layerDrawable, this, 100, false, 0)
                        view.background = layerDrawable
                    }
                }
            }
            "playing_default" -> {
                resetViewVisibility()
                setViewWidth(view, -2)
                if (drawable != null) {
                    backgroundView?.background = drawable
                } else {
                    backgroundView?.setBackgroundResource(R.drawable.e48)
                }
            }
            "playing_rank_only" -> {
                if (style == lastStyleKey) {
                    return
                }
                backgroundView?.let { ViewUtils5.setVisibilityOf(View.GONE, it) }
                composeContainer?.let { ViewUtils5.removeAllChildren(it) }
                composeContainer?.let { ViewUtils5.setContainerVisibility(View.VISIBLE, it) }
                composeContainer?.let { container ->
                    val composeView = ComposeView(context)
                    composeView.setContent {
                        TicketPresenterView(this@GuestPlayerView, false)
                    }
                    container.addView(composeView)
                }
            }
            "playing_show_rank" -> {
                if (style == lastStyleKey) {
                    return
                }
                backgroundView?.let { ViewUtils5.setVisibilityOf(View.GONE, it) }
                composeContainer?.let { ViewUtils5.removeAllChildren(it) }
                composeContainer?.let { ViewUtils5.setContainerVisibility(View.VISIBLE, it) }
                composeContainer?.let { container ->
                    val composeView = ComposeView(context)
                    composeView.setContent {
                        TicketPresenterView(this@GuestPlayerView, true)
                    }
                    container.addView(composeView)
                }
            }
            "playing_with_target_completion_progress" -> {
                resetViewVisibility()
                var viewMaxWidth = 0
                val containerWidth = this.window.shapeDescriptor.bounds.width()
                if (containerWidth > 0 && containerWidth <= 60.dp.toInt()) {
                    viewMaxWidth = containerWidth
                } else {
                    if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
                        val maxFrame = getMaxWidth() - (view.paddingStart + view.paddingEnd)
                        logInfo("ScoreBizViewElement", StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("maxWidth:")
                            .append(maxFrame)
                            .append(' ')
                            .append(60.dp.toInt())))
                        viewMaxWidth = if (maxFrame > 0) {
                            minOf(60.dp.toInt(), maxFrame)
                        } else {
                            60.dp.toInt()
                        }
                    } else {
                        viewMaxWidth = if (containerWidth <= 0) {
                            60.dp.toInt();
                        } else minOf(60.dp.toInt(), containerWidth)
                    }
                }
                setViewWidth(view, viewMaxWidth)
                view.background?.let { background ->
                    getLayerDrawable(background, isRtl)?.let { layerDrawable ->
                        updateProgressLevel(layerDrawable, this, rank, isRtl.element, viewMaxWidth)
                        view.background = layerDrawable
                    }
                }
            }
            else -> {
                resetViewVisibility()
                setViewWidth(view, -2)
                if (iconView.visibility != View.GONE) {
                    iconView.hide()
                    setMarginStart(2.dp.toInt())
                }
                if (drawable != null) {
                    backgroundView?.setBackground(drawable)
                } else {
                    backgroundView?.setBackgroundResource(R.drawable.eae)
                }
            }
        }
        lastStyleKey = style
    }

    private fun getDefaultAvatarUrl(): String? {
        val holder = DataHolders.instance.getLocalService("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
        return holder?.getDefaultIconUrl()
    }

    fun loadIcon(uri: String?) {
        var avatarUrl = uri
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = getDefaultAvatarUrl()
        }
        if (avatarUrl != null) {
            if (!TextUtils.isEmpty(avatarUrl) && avatarUrl == currentIconUrl && iconLoaded) {
                return
            }
            currentIconUrl = avatarUrl
            val builder = ImageLoader2.getInstance().setUrl(avatarUrl)
            builder.rgb565Override = false
            builder.placeholderResId = R.drawable.emh
            builder.listener = ImageLoadListener18(this, 15)
            builder.into(iconImageView)
        } else {
            iconImageView.setActualImageResource(R.drawable.emh)
        }
    }

    fun applyBackgroundColor(bgColor: Int?) {
        val gradientDrawable = bgColor?.let { color ->
            GradientDrawable().apply {
                colors = intArrayOf(color, color)
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 57.dp.toInt().toFloat()
            }
        }
        applyStyle(gradientDrawable)
    }

    fun setIconBgName(iconName: String?) {
        iconName ?: return
        while (!iconBgName.compareAndSet(iconBgName.value, iconName)) {
        }
        if (iconName == "mg_default_without_bg") {
            applyStyle(DrawableLoader.loadDrawable(R.drawable.e47))
        } else if (iconName == "mg_default_new_without_bg") {
            applyStyle(DrawableLoader.loadDrawable(R.drawable.e47))
        } else {
            val colorRes = LinkMicTicketIconUrlSetting.getIconBgColorByName(iconName)
            applyBackgroundColor(colorRes)
        }
    }

    fun setMarginStart(marginStart: Int) {
        val list = mutableListOf<View>()
        secondaryScoreView?.let {
            list.add(it)
        }
        list.add(primaryScoreView)
        for (view in list) {
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = marginStart
            ViewUtils5.setLayoutParams(view, lp)
        }
    }

    fun onScoreClicked() {
        if (MultiGuestLeaveGiftRankIsUSRegionSetting.isInUS()) {
            GiftRankNavigator.open(context, dataChannel)
            return
        }
        GiftRankRouter.open(context, getTargetUser()?.id ?: 0L)
    }

    companion object {
        @JvmStatic
        fun isScoreEnabled(): Boolean {
            if (!AccountProvider.showApi?.isEnabled().isTrue() && !CountDownForAllHelper.getService()?.isEffectReady().isTrue() && !GuestShowdownServiceProvider.getGuestShowdownService()?.isCompleted().isTrue()) {
                return false
            }
            return true
        }

        @JvmStatic
        fun setViewWidth(view: View, width: Int) {
            val params = view.layoutParams
            params.width = width
            ViewUtils5.setLayoutParams(view, params)
        }

        @JvmStatic
        fun getLayerDrawable(
            drawable: Drawable,
            isRtl: BooleanHolder,
        ): LayerDrawable? {
            return if (drawable is LayerDrawable) {
                isRtl.element = true
                drawable
            } else if (!DisplayUtils3.isRtl()) {
                DrawableLoader.loadDrawable(R.drawable.e5j) as? LayerDrawable
            } else {
                DrawableLoader.loadDrawable(R.drawable.e5k) as? LayerDrawable
            }
        }

        @JvmStatic
        fun updateProgressLevel(
            layerDrawable: LayerDrawable,
            view: GuestPlayerView,
            count: Int,
            isRtl: Boolean,
            maxWidth: Int,
        ): LayerDrawable {
            val calculatedProgress: Number = if (count == 100) {
                count
            } else if (maxWidth > 0) {
                val minWidth = 14.dp
                val rawProgress = count * (maxWidth.toFloat() - minWidth) / 100f + minWidth
                val progress = rawProgress / maxWidth * 100
                if (progress > 0f) progress else count
            } else {
                count
            }

            val drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)
            drawable?.let {
                if (isRtl && drawable.level != 10000 && calculatedProgress.toInt() == 100) {
                    LiveViewUtils.resetState(view.primaryScoreView)
                    HandlerHook.viewPost(view, ResetLevelRunnable(view, 337))
                }
                drawable.level = calculatedProgress.toInt() * 100
            }
            return layerDrawable
        }
    }
}

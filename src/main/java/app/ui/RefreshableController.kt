package app.ui

import Y.ACListenerS125S0100000_6
import Y.ACListenerS144S0100000_26
import Y.ALAdapterS0S0300000_2
import Y.ALAdapterS13S0300000_26
import Y.ALAdapterS1S0100000_2
import Y.ALAdapterS1S0200000_2
import Y.ALAdapterS21S0100000_26
import Y.ALAdapterS21S0200000_26
import Y.ALAdapterS3S0100000_5
import Y.ALAdapterS3S0200000_5
import Y.AObserverS193S0100000_6
import Y.AObserverS212S0100000_26
import Y.AUListenerS254S0100000_19
import Y.AUListenerS259S0100000_26
import Y.AfS110S0000000_10
import Y.AfS179S0100000_26

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.privilege.LiveEliteAward2EntranceAnimation
import com.bytedance.android.livesdk.livesetting.wallet.HideChargeIconForUserSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.Locale

import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS217S0300000_6
import kotlin.jvm.internal.AwS365S0200000_6
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class RefreshableController(context: Context) : BaseGiftLeaf(context, LeafLayer.GIFT_PANEL_SUB.zIndex) {
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: RedDotAdapter? = null
    @JvmField var coinCountText: TextView? = null
    @JvmField var rechargeEntryView: View? = null
    @JvmField var retentionEntrance: View? = null
    @JvmField var rechargeText: TextView? = null
    @JvmField var retentionTextAlt: TextView? = null
    @JvmField var welcomePackEntrance: TextView? = null
    @JvmField var rechargeIcon: EntranceIconView? = null
    @JvmField var rechargeTextView: TextView? = null
    @JvmField var coinDescriptionText: View? = null
    @JvmField var privilegeFirst: EntranceIconView? = null
    @JvmField var privilegeSecond: EntranceIconView? = null
    @JvmField var privilegeReddot: View? = null
    @JvmField var coinIcon: ImageView? = null
    @JvmField var welcomePackAnimation: LiveLottieView? = null
    @JvmField var retentionAnimation: LiveLottieView? = null
    @JvmField var retentionIcon: ImageView? = null
    @JvmField var coinBalance: Long = 0L
    @JvmField var rechargeBadge: View? = null
    @JvmField var bottomBarContainer: FrameLayout? = null
    @JvmField var room: Room? = null
    @JvmField var welcomePackInfoShow = false
    @JvmField var progressAwrHolder: Float = 0f
    @JvmField var compositeDisposable: LeafDisposable? = null
    @JvmField var showBackgroundBanner: Boolean = false
    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var privilegeAnimationAnchor: View? = null
    @JvmField var privilegeCenterLayout: ConstraintLayout? = null
    @JvmField var privilegeCenterIcon: RemoteImageView? = null
    @JvmField var privilegeCenterText: LiveTextView? = null
    @JvmField var privilegeCenterScroll: HorizontalScrollView? = null
    @JvmField var privilegeCenterBanner: ConstraintLayout? = null
    @JvmField var ribbonStart: EntranceIconView? = null
    @JvmField var ribbonEnd: EntranceIconView? = null
    @JvmField var privilegeCenterHolder: PrivilegeEntranceAnimator? = null
    @JvmField val rootLayoutHolder = LayoutHelper(this, 7)
    @JvmField val disposableBag = DisposableBag()
    @JvmField val layoutRes = R.layout.hxc
    @JvmField val onBackgroundBannerCallback = BannerPanelSetter(this)

    companion object {
        @JvmStatic
        fun reportRechargeButtonShow(
            taskType: String,
            logExtra: Map<String, String>?,
        ) {
            val eventParams = HashMap<String, Any>()
            ReportHub.strategyService.firstRecharge()
            val isFirstRecharge = FirstRechargeConfig.isFirstRecharge()
            val room = DataChannelGlobal.global.get(RoomKey::class.java) as Room?
            if (room != null) {
                eventParams["room_id"] = room.idStr ?: room.id.toString()
                eventParams["anchor_id"] = room.ownerUserId.toString()
            }
            UserService.getInstance()?.user()?.currentUser?.also { eventParams["user_id"] = it.id.toString() }
            eventParams["gift_enter_from"] = RechargeHolder.current.enterFrom
            eventParams["is_first_recharge"] = if (isFirstRecharge) "1" else "0"
            logExtra?.also { eventParams.putAll(it) }
            val logger = ReportFactory.by("livesdk_gift_panel_recharge_button_show")
            logger.appendParam(taskType, "task_type")
            logger.appendParams(eventParams)
            logger.appendCommonParams()
            logger.report()
            ErrorMonitorUtils.monitorEvent(
                "ttlive_gift_panel_recharge_button_show",
                eventParams,
                HashMap(),
                HashMap(),
            )
        }
    }

    override fun bindViews() {
        eventDispatcher?.addObserver(RechargeLeafObserver(this))
        rootLayout = rootView as? ConstraintLayout
        rootLayout?.run {
            bottomBarContainer = findViewById(R.id.lox)
            coinCountText = findViewById(R.id.bgy)
            coinDescriptionText = findViewById(R.id.ool)
            rechargeText = findViewById<TextView>(R.id.s7k)?.apply {
                contentDescription = UIUtils.getString(R.string.ufn)
            }
            retentionTextAlt = findViewById(R.id.vob)
            welcomePackEntrance = findViewById(R.id.voc)
            coinIcon = findViewById(R.id.drm)
            welcomePackAnimation = findViewById(R.id.vod)
            retentionAnimation = findViewById(R.id.oon)
            retentionIcon = findViewById(R.id.oom)
            rechargeEntryView = findViewById(R.id.s7c)
            retentionEntrance = findViewById(R.id.o15)
            rechargeIcon = findViewById(R.id.lbt)
            rechargeTextView = findViewById(R.id.a5k)
            privilegeFirst = findViewById(R.id.law)
            privilegeSecond = findViewById(R.id.lax)
            privilegeReddot = findViewById(R.id.r7q)
            rechargeBadge = findViewById(R.id.s7i)
            findViewById<View>(R.id.nxr)
            coinDescriptionText?.let { view ->
                ViewUtils.setClickListener(ACListenerS144S0100000_26(this@RefreshableController, 213), view)
            }
            rechargeEntryView?.let { view ->
                ViewUtils.setClickListener(ACListenerS144S0100000_26(this@RefreshableController, 214), view)
            }
            findViewById<TextView>(R.id.dux).apply {
                typeface = SpanUtils.getTypeface(textSize, 500, this@run.context)
            }
            findViewById<RecyclerView>(R.id.omy).apply {
                ViewUtils.setVisibility(0, this)
                recyclerView = this
                layoutManager = LinearLayoutManager(leafContext).apply {
                    orientation = 0
                }
            }
            adapter = RedDotAdapter(leafViewModel).apply {
                listener = this@RefreshableController
            }
            leafRootViewModel?.dataChannel?.let { channel ->
                adapter?.dataChannel = channel
            }
            recyclerView?.adapter = adapter
            coinBalance =
                ServiceLocator.getService(IWalletService::class.java).walletCenter()
                    .getAvailableDiamonds()
            refreshCoinCount()
            updateWelcomePack()
            ServiceLocator.getService(IWalletService::class.java).walletCenter()
                .observeDiamonds()
                .bindScope(LifecycleScopes.from(host?.fragment))
                .subscribe(AfS179S0100000_26(this@RefreshableController, 138), AfS110S0000000_10(this@RefreshableController, 1))
            privilegeAnimationAnchor = findViewById(R.id.h53)
            privilegeCenterLayout = findViewById(R.id.r7i)
            privilegeCenterIcon = findViewById(R.id.r7j)
            privilegeCenterText = findViewById(R.id.r7k)
            privilegeCenterScroll = findViewById(R.id.r7l)
            privilegeCenterBanner = findViewById(R.id.r7m)
            ribbonStart = findViewById(R.id.lgx)
            ribbonEnd = findViewById(R.id.kv6)
            this@RefreshableController.rootView?.context?.also { viewContext ->
                // Mirror the bar for right-to-left layouts
                if (ViewPaddingUtils.isRtl(viewContext)) {
                    bottomBarContainer?.let { ViewUtils.setScaleX(it, -1.0f) }
                }
            }
        }
        rootLayout?.let {
            ViewUtils.setVisibility(0, it)
        }
        leafRootViewModel?.panelEvents?.observe(lifecycleOwner, onBackgroundBannerCallback)
        host?.fragment?.also {
            privilegeCenterViewModel?.privilegeConfig?.observe(it, AObserverS193S0100000_6(this, 132))
            privilegeCenterViewModel?.entranceAnimationTrigger?.observe(it, AObserverS193S0100000_6(this, 133))
            privilegeCenterViewModel?.redDotState?.observe(
                it,
                AObserverS212S0100000_26(this, 62)
            )
            if (FirstRechargeConfigMapper.isRedDotEnabled()) {
                privilegeReddot?.also { redDotView ->
                    bindRedDot(
                        RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                        redDotView,
                        it,
                        null,
                        "watch_gift",
                        4,
                    )
                }
            }
        }
    }

    override fun unbindViews() {
        super.unbindViews()
        leafRootViewModel?.dataChannel?.removeObservers(this)
        leafRootViewModel?.panelEvents?.removeObserver(onBackgroundBannerCallback)
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    override fun createContentView(
        context: Context,
        root: ViewGroup?,
        layoutInflater: LayoutInflater,
    ): Pair<View, ConstraintLayoutParams>? {
        val view = PreInflateCache.takeView(layoutRes)
            ?: ViewUtils.inflate(layoutInflater, layoutRes, root, false)
            ?: return null
        rootView = view
        val params = ConstraintLayoutParams(-1, -1)
        return Pair(view, params)
    }

    fun buildRechargeButtonAnimation(): AnimatorSet {
        val oldText: TextView? = if (coinDescriptionText?.visibility == View.VISIBLE) rechargeText else coinCountText
        val newText: TextView? = if (coinDescriptionText?.visibility == View.VISIBLE) welcomePackEntrance else retentionTextAlt
        val oldTextFadeOut = ObjectAnimator.ofFloat(oldText, View.ALPHA, 1f, 0f)
        val newTextFadeIn = ObjectAnimator.ofFloat(newText, View.ALPHA, 0f, 1f)
        val newTextFadeOut = ObjectAnimator.ofFloat(newText, View.ALPHA, 1f, 0f)
        val oldTextFadeIn = ObjectAnimator.ofFloat(oldText, View.ALPHA, 0f, 1f)
        val newTextWidth: Float =
            newText?.let { it.paint.measureText(it.text?.toString() ?: "") } ?: 0f
        val oldTextWidth: Float =
            oldText?.let { it.paint.measureText(it.text?.toString() ?: "") } ?: 0f
        val textWidenAnimator =
            ValueAnimator.ofFloat(oldTextWidth, newTextWidth).apply {
                addUpdateListener(AUListenerS259S0100000_26(newText, 19))
            }
        val textNarrowAnimator =
            ValueAnimator.ofFloat(newTextWidth, oldTextWidth).apply {
                addUpdateListener(AUListenerS259S0100000_26(newText, 18))
            }
        val oldTextFadeInAnimator =
            AnimatorSet().apply {
                duration = 1000L
                addListener(ALAdapterS1S0100000_2(oldText, 4))
                playTogether(oldTextFadeIn)
            }
        val newTextFadeOutAnimator =
            AnimatorSet().apply {
                duration = 1000L
                addListener(ALAdapterS1S0200000_2(oldTextFadeInAnimator, newText, 2))
                playTogether(newTextFadeOut, textNarrowAnimator)
            }
        val newTextFadeInAnimator =
            AnimatorSet().apply {
                duration = 1000L
                interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
                addListener(ALAdapterS13S0300000_26(newTextFadeOutAnimator, newText, this@RefreshableController, 4))
                playTogether(newTextFadeIn, textWidenAnimator)
            }
        val oldTextFadeOutAnimatorWithStartDelay =
            AnimatorSet().apply {
                duration = 1000L
                startDelay = 500L
                addListener(ALAdapterS0S0300000_2(newTextFadeInAnimator, oldText, this@RefreshableController, 1))
                playTogether(oldTextFadeOut)
            }
        return oldTextFadeOutAnimatorWithStartDelay
    }

    fun getCoinBalance(): Long {
        val giftPanelLeafViewModel = leafViewModel ?: return 0L
        return giftPanelLeafViewModel.selectedGiftId?.value ?: 0L
    }

    val giftPanelLeafViewModel: GiftPanelLeafViewModel?
        get() {
            val fragment = host?.fragment ?: return null
            if (fragment.isAdded) {
                return ViewModelProvider(fragment)[GiftPanelLeafViewModel::class.java]
            }
            return null
        }

    val leafViewModel: GiftPanelLeafViewModel?
        get() {
            val fragment = host?.fragment ?: return null
            if (fragment.isAdded) {
                return ViewModelProvider(fragment)[GiftPanelLeafViewModel::class.java]
            }
            return null
        }

    val leafRootViewModel: GiftLeafRootViewModel?
        get() {
            val fragment = host?.fragment ?: return null
            return ViewModelProvider(fragment)[
                GiftLeafRootViewModel::class.java,
            ]
        }

    val giftLayoutStyle: Int
        get() {
            val parent = parentLeaf
            if (parent !is GiftPanel) {
                return 1
            }
            return parent.layoutStyle()
        }

    val privilegeCenterViewModel: GiftPrivilegeCenterViewModel?
        get() {
            val fragment = host?.fragment ?: return null
            return ViewModelProvider(fragment)[GiftPrivilegeCenterViewModel::class.java]
        }

    fun updatePrivilegeCenter(config: PrivilegeCenterConfig, showAnimation: Boolean) {
        if (config.showEntrance) {
            if (isPrivilegeCenterEnabled()) {
                hidePrivilegeCenter()
            } else {
                privilegeCenterLayout?.let { LiveExt.setVisible(it, true) }
                privilegeCenterBanner?.let { LiveExt.setVisible(it, true) }
                FirstRechargeConfigMapper.bindEntrance(
                    PrivilegeEntranceParams(
                        privilegeCenterLayout,
                        privilegeFirst,
                        privilegeSecond,
                        privilegeReddot,
                        config,
                        leafRootViewModel?.dataChannel,
                        RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                        R.drawable.dmj,
                        R.drawable.dum,
                        showAnimation,
                    ),
                )
            }
            reportPrivilegeCenterShow(showAnimation)
            // Held in a Ref so the wrapping click handler can still reach the default one
            val defaultClick = Ref.ObjectRef<Function1<*, *>>()
            val entranceClick = AwS365S0200000_6(this, config, 58)
            defaultClick.element = entranceClick
            privilegeCenterLayout?.let {
                ViewUtils.setLayoutClickListener(it, ACListenerS125S0100000_6(entranceClick, 362))
            }
            val entranceAnimations = config.entranceAnimations ?: emptyList()
            val playedAnimations = (PrivilegeSpKeys.PLAYED_ENTRANCE_ANIMATIONS.getValue() as List<*>?) ?: emptyList<Any>()
            // First animation that has an id and has not been played yet
            val animation = entranceAnimations.firstOrNull {
                !it.animationUuid.isBlank() && !playedAnimations.contains(it.animationUuid)
            }
            if (showAnimation && LiveEliteAward2EntranceAnimation.getValue()) {
                privilegeCenterHolder?.cancel()
                if (LiveExt.isVisible(privilegeCenterLayout) && animation != null) {
                    val currentHolder = privilegeCenterHolder
                    if (currentHolder == null || !currentHolder.isPlaying) {
                        val onClick: Function1<*, *> = if (animation.businessType == 1) {
                            AwS217S0300000_6(this, animation, defaultClick, 9)
                        } else {
                            defaultClick.element
                        }
                        val onStartAction = if (animation.businessType == 1) AFwS180S0000000_6.`get$arr$`(381) else null
                        val entranceClickListener = ACListenerS125S0100000_6(onClick, 362)
                        val anchor = privilegeAnimationAnchor
                        val layout = privilegeCenterLayout
                        val iconView = privilegeCenterIcon
                        val textView = privilegeCenterText
                        val scrollView = privilegeCenterScroll
                        val banner = privilegeCenterBanner
                        val badge = privilegeSecond
                        val startRibbon = ribbonStart
                        val endRibbon = ribbonEnd
                        privilegeCenterHolder = if (anchor != null && layout != null && iconView != null &&
                            textView != null && scrollView != null && banner != null && badge != null &&
                            startRibbon != null && endRibbon != null
                        ) {
                            if (animation.ribbon.size == 3) {
                                val ribbon = animation.ribbon
                                val drawable = GradientDrawable()
                                try {
                                    val colors = ribbon.map { Color.parseColor(it) }.toIntArray()
                                    drawable.setShape(0)
                                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                                    if (ribbon.size == 1) {
                                        drawable.setColor(colors.first())
                                    } else if (ribbon.size > 1) {
                                        drawable.setColors(colors)
                                    }
                                } catch (e: Exception) {
                                    // Malformed colours leave the ribbon without a gradient
                                }
                                startRibbon.setBackgroundDrawable(drawable)
                                endRibbon.setBackgroundDrawable(drawable)
                            }
                            val clickListener = ACListenerS144S0100000_26(entranceClickListener, 212)
                            var backgroundColor: Int? = null
                            animation.animationText?.let { animationText ->
                                val pattern = run {
                                    val key = animationText.key
                                    if (key != null) {
                                        I18nManager.getInstance()
                                        if (!TextUtils.isEmpty(I18nManager.getString(key))) {
                                            I18nManager.getInstance()
                                            return@run I18nManager.getString(key)
                                        }
                                    }
                                    animationText.defaultPattern ?: ""
                                }
                                val spannable = TextRenderUtils.format(pattern, animationText, null)
                                textView.setText(spannable ?: SpannableString.valueOf(""))
                                ViewUtils.setTextClickListener(textView, clickListener)
                            }
                            val defaultFormat = animation.animationText?.defaultFormat
                            if (defaultFormat != null) {
                                val fontSize = defaultFormat.fontSize
                                if (fontSize != null && fontSize > 0) {
                                    textView.setTextSize(fontSize.toFloat())
                                } else {
                                    textView.setTextSize(12.0f)
                                }
                                if (defaultFormat.weight > 0) {
                                    SpanUtils.setTextWeight(defaultFormat.weight, textView)
                                } else {
                                    SpanUtils.setTextWeight(400, textView)
                                }
                                textView.setTextColor(UIUtils.parseColor(-1, defaultFormat.color))
                            } else {
                                textView.setTextSize(12.0f)
                                textView.setTextColor(-1)
                            }
                            animation.icon?.let { icon ->
                                val request = LiveImageLoader.getInstance().load(icon)
                                request.scaleType = ImageView.ScaleType.FIT_CENTER
                                request.into(iconView)
                                ViewUtils.setImageClickListener(iconView, clickListener)
                            }
                            val background = layout.background
                            if (background is GradientDrawable && Build.VERSION.SDK_INT >= 24) {
                                background.color?.let { backgroundColor = it.defaultColor }
                            }
                            PrivilegeEntranceAnimator(
                                anchor, banner, layout, iconView, textView, scrollView, badge, startRibbon, endRibbon,
                                AwS400S0200000_6(this, onStartAction, 30),
                                AwS400S0200000_6(this, animation, 31),
                                backgroundColor,
                                animation.buttonGradientColour,
                            )
                        } else {
                            null
                        }
                        privilegeCenterLayout?.let {
                            ViewUtils.setLayoutClickListener(it, ACListenerS125S0100000_6(onClick, 362))
                        }
                        val holder = privilegeCenterHolder
                        if (holder != null && !holder.isPlaying) {
                            holder.isPlaying = true
                            holder.onStart.invoke()
                            holder.animatorSet?.let { PrivilegeEntranceAnimator.cancelAnimator(it) }
                            ViewUtils.setScrollAlpha(holder.scrollView, 0.0f)
                            ViewUtils.setImageAlpha(holder.iconView, 0.0f)
                            holder.entranceLayout.clipChildren = true
                            holder.entranceLayout.clipToPadding = true
                            holder.entranceLayout.clipToOutline = true
                            ViewUtils.setTextAlpha(holder.textView, 0.0f)
                            ViewUtils.setScrollVisibility(0, holder.scrollView)
                            ViewUtils.setImageVisibility(holder.iconView, 0)
                            ViewUtils.setVisibility(0, holder.anchorView)
                            val textWidth = holder.textView.paint.measureText(holder.textView.text.toString())
                            val startPadding = DensityUtils.dpToPx(30)
                            val endPadding = DensityUtils.dpToPx(7)
                            holder.animatorSet = AnimatorSet()
                            val minWidth = PrivilegeEntranceAnimator.MIN_WIDTH
                            val expandedWidth = maxOf(
                                minWidth,
                                minOf(ceil(textWidth).toInt() + startPadding + endPadding, PrivilegeEntranceAnimator.MAX_WIDTH),
                            )
                            val badgeFadeOut = ObjectAnimator.ofFloat(holder.badgeView, View.ALPHA, 1f, 0f)
                            badgeFadeOut.duration = 500L
                            val bannerExpand = PrivilegeEntranceAnimator.widthAnimator(holder.bannerLayout, minWidth, expandedWidth)
                            val layoutExpand = PrivilegeEntranceAnimator.widthAnimator(holder.entranceLayout, minWidth, expandedWidth)
                            val colorAnimator: ValueAnimator
                            val holderColor = holder.backgroundColor
                            if (holderColor != null && holder.gradientColors.isNotEmpty()) {
                                val target = holder.entranceLayout
                                val baseDrawable = GradientDrawable()
                                baseDrawable.setColor(holderColor)
                                val radius = 4f
                                baseDrawable.cornerRadius = UIUtils.dip2Px(radius)
                                val colors = holder.gradientColors.map { ColorProtector.parseColor(it) }.toIntArray()
                                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                                gradientDrawable.cornerRadius = UIUtils.dip2Px(radius)
                                val layers = LayerDrawable(arrayOf<Drawable>(baseDrawable, gradientDrawable))
                                layers.setId(0, 0)
                                layers.setId(1, 1)
                                target.background = layers
                                gradientDrawable.setAlpha(0)
                                colorAnimator = ValueAnimator.ofInt(0, 255)
                                colorAnimator.duration = 500L
                                colorAnimator.addUpdateListener(AUListenerS254S0100000_19(gradientDrawable, 12))
                                colorAnimator.addListener(ALAdapterS3S0200000_5(target, gradientDrawable, 21))
                            } else {
                                colorAnimator = ValueAnimator.ofInt(1)
                                colorAnimator.duration = 0L
                            }
                            val scrollFadeIn = PrivilegeEntranceAnimator.alphaAnimator(1.0f, holder.scrollView)
                            val iconFadeIn = PrivilegeEntranceAnimator.alphaAnimator(1.0f, holder.iconView)
                            val revealAnimator = PrivilegeEntranceAnimator.revealAnimator(
                                holder.entranceLayout, holder.iconView, holder.scrollView, 300L, false,
                            )
                            revealAnimator.addListener(ALAdapterS3S0100000_5(holder, 51))
                            val expandSet = AnimatorSet()
                            expandSet.playTogether(
                                colorAnimator, badgeFadeOut, bannerExpand, layoutExpand, scrollFadeIn, iconFadeIn, revealAnimator,
                            )
                            val ribbonIn = PrivilegeEntranceAnimator.slideAnimator(expandedWidth, 1, holder.ribbonStartView)
                            val ribbonOut = PrivilegeEntranceAnimator.slideAnimator(expandedWidth, -1, holder.ribbonEndView)
                            val holdSet = AnimatorSet()
                            holdSet.startDelay = 4200L
                            val collapsedWidth = PrivilegeEntranceAnimator.MIN_WIDTH
                            val bannerCollapse = PrivilegeEntranceAnimator.widthAnimator(holder.bannerLayout, expandedWidth, collapsedWidth)
                            val layoutCollapse = PrivilegeEntranceAnimator.widthAnimator(holder.entranceLayout, expandedWidth, collapsedWidth)
                            val hideAnimator = PrivilegeEntranceAnimator.revealAnimator(
                                holder.entranceLayout, holder.iconView, holder.scrollView, 0L, true,
                            )
                            val scrollFadeOut = PrivilegeEntranceAnimator.alphaAnimator(0.0f, holder.scrollView)
                            val iconFadeOut = PrivilegeEntranceAnimator.alphaAnimator(0.0f, holder.iconView)
                            val badgeFadeIn = ObjectAnimator.ofFloat(holder.badgeView, View.ALPHA, 0f, 1f)
                            badgeFadeIn.duration = 500L
                            val collapseSet = AnimatorSet()
                            collapseSet.playTogether(bannerCollapse, layoutCollapse, hideAnimator, scrollFadeOut, iconFadeOut, badgeFadeIn)
                            holder.animatorSet?.startDelay = 3000L
                            holder.animatorSet?.addListener(ALAdapterS21S0100000_26(holder, 15))
                            holder.animatorSet?.playSequentially(expandSet, ribbonIn, ribbonOut, holdSet, collapseSet)
                            holder.animatorSet?.start()
                        }
                    }
                }
            }
        } else {
            hidePrivilegeCenter()
        }
    }

    fun hidePrivilegeCenter() {
        privilegeCenterLayout?.let { ViewUtils.setLayoutVisibility(8, it) }
        privilegeCenterBanner?.let { ViewUtils.setLayoutVisibility(8, it) }
        privilegeReddot?.let { ViewUtils.setVisibility(8, it) }
        privilegeCenterHolder?.cancel()
    }

    fun isPrivilegeCenterEnabled(): Boolean {
        val rootViewModel = leafRootViewModel ?: return false
        val channel = rootViewModel.dataChannel ?: return false
        return LiveExt.isRestricted(channel)
    }

    fun playRechargeLottie(onEnd: () -> Unit) {
        val retentionView: View? = retentionAnimation
        retentionView?.setAnimation(null)
        val welcomeView: View? = welcomePackAnimation
        welcomeView?.setAnimation(null)
        if (coinDescriptionText?.visibility == View.VISIBLE) {
            retentionAnimation?.addAnimatorListener(ALAdapterS21S0200000_26(onEnd, this, 8))
            retentionAnimation?.let { ViewUtils.setLottieVisibility(0, it) }
            RevenueResourceLoader.loadLottie(retentionAnimation, "tiktok_live_revenue_normal_1", "strategy_recharge_lottie.zip", true)
            return
        }
        welcomePackAnimation?.addAnimatorListener(ALAdapterS21S0200000_26(onEnd, this, 9))
        welcomePackAnimation?.let { ViewUtils.setLottieVisibility(0, it) }
        RevenueResourceLoader.loadLottie(welcomePackAnimation, "tiktok_live_revenue_normal_1", "strategy_recharge_lottie.zip", true)
    }

    fun onRechargeClicked() {
        val badge = rechargeBadge
        if (badge != null && badge.visibility == View.VISIBLE) {
            RevenueSpKeys.RECHARGE_BADGE_VISIBLE.setValue(false)
            ViewUtils.setVisibility(8, badge)
        }
        val strategyService = ReportHub.findStrategyService()
        if (strategyService != null && strategyService.monitor != null) {
            StrategyMonitor.submit(RechargeClickTask())
        }
        if (!RestrictionChecker.isAllowed(RestrictionType.RECHARGE_DIALOG)) {
            return
        }
        val rechargeHolder = RechargeHolder.current
        val previousClickEvent = rechargeHolder.enterFrom
        RechargeService.get()
        val isFirstRechargeGift = FirstRechargeConfig.isFirstRecharge()
        var refreshFlag = 0
        var price = 0L
        val diamondCount: Int
        val giftId: Long
        if (isFirstRechargeGift) {
            val walletBalance =
                ServiceLocator.getService(IWalletService::class.java).walletCenter().getAvailableDiamonds()
            RechargeService.get()
            val gift = FirstRechargeConfig.getFirstRechargeGift()
            if (gift?.id != GiftManager.inst().findGiftById(getCoinBalance())?.id) {
                diamondCount = GiftManager.inst().findGiftById(getCoinBalance())?.diamondCount ?: 0
                val lack = diamondCount - walletBalance
                if (lack > 0L) {
                    price = lack
                }
                giftId = getCoinBalance()
            } else {
                diamondCount = 0
                giftId = 0L
            }
        } else {
            diamondCount = 0
            giftId = 0L
        }
        val extraParams = HashMap<String, Any>(11)
        val abTestHelper = ReportHub.strategyService
        abTestHelper.firstRecharge()
        val isFirstRecharge = FirstRechargeConfig.isFirstRecharge()
        if (welcomePackAnimation?.visibility == View.VISIBLE || retentionAnimation?.visibility == View.VISIBLE) {
            refreshFlag = 1
        }
        val currentRoom = DataChannelGlobal.global.get(RoomKey::class.java) as Room?
        if (currentRoom != null) {
            extraParams["room_id"] = currentRoom.idStr ?: currentRoom.id.toString()
            extraParams["anchor_id"] = currentRoom.ownerUserId.toString()
        }
        UserService.getInstance()?.user()?.currentUser?.also { extraParams["user_id"] = it.id.toString() }
        extraParams["gift_enter_from"] = rechargeHolder.enterFrom
        extraParams["is_first_recharge"] = if (isFirstRecharge) "1" else "0"
        extraParams["button_type"] = if (refreshFlag != 0) "retention_task" else "coin"
        if (showBackgroundBanner) {
            abTestHelper.touchPointManager()
            TouchPointUpdater.find(TouchPointType.RECHARGE_BANNER_TP.type)?.reportParams?.also {
                extraParams.putAll(it)
            }
        }
        val logger = ReportFactory.by("livesdk_gift_panel_recharge_button_click")
        logger.appendParams(extraParams)
        logger.appendCommonParams()
        logger.report()
        ErrorMonitorUtils.monitorEvent(
            "ttlive_gift_panel_recharge_button_click",
            extraParams,
            HashMap(),
            HashMap(),
        )
        RevenueSpKeys.RECHARGE_GUIDE_VISIBLE.setValue(false)
        val dialogParams = RechargeDialogParams("click", price, "normal", previousClickEvent, null)
        dialogParams.giftId = giftId
        dialogParams.giftDiamondCount = diamondCount
        dialogParams.fromGiftPanel = true
        leafRootViewModel?.dataChannel?.put(ShowRechargeDialogEvent::class.java, dialogParams)
    }

    fun showWelcomePackEntrance(setStyle: Boolean) {
        if (setStyle) {
            retentionEntrance?.let { ViewUtils.setVisibility(8, it) }
            refreshCoinCount()
        } else {
            rechargeEntryView?.let { ViewUtils.setVisibility(8, it) }
            coinDescriptionText?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    fun refreshCoinCount() {
        coinCountText?.run {
            text = if (UserService.getInstance().user().isLogin) {
                val balance = coinBalance
                if (balance in 10000L until 1000000L) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append(ViewUtils.formatString(Locale.getDefault(), "%.1f", balance.toDouble() / 1000))
                            .append('K'),
                    )
                } else if (balance >= 1000000L) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append(ViewUtils.formatString(Locale.getDefault(), "%.1f", balance.toDouble() / 1000000))
                            .append('M'),
                    )
                } else if (balance >= 1000L) {
                    StringBuffer(balance.toString())
                        .insert(1, ',').toString()
                } else {
                    balance.toString()
                }
            } else {
                "0"
            }
        }
        coinCountText?.contentDescription =
            UIUtils.getQuantityString(R.plurals.t1, coinBalance.toInt(), coinBalance.toInt())
        if (!GiftManager.inst().hideBottomBar() && !HideChargeIconForUserSetting.getValue()) {
            if (RevenueSpKeys.RECHARGE_BADGE_VISIBLE.getCachedValue() &&
                ServiceLocator.getService(IWalletService::class.java).walletCenter().getRechargeUserInfo().validUser
            ) {
                rechargeBadge?.let { ViewUtils.setVisibility(0, it) }
            }
            if (coinBalance > 0L) {
                coinDescriptionText?.let { ViewUtils.setVisibility(8, it) }
                rechargeEntryView?.run { LiveExt.setVisible(this, !isPrivilegeCenterEnabled()) }
            } else {
                coinDescriptionText?.run { LiveExt.setVisible(this, !isPrivilegeCenterEnabled()) }
                rechargeEntryView?.let { ViewUtils.setVisibility(8, it) }
            }
        } else if (coinBalance > 0L) {
            coinDescriptionText?.let { ViewUtils.setVisibility(8, it) }
            rechargeEntryView?.run { LiveExt.setVisible(this, !isPrivilegeCenterEnabled()) }
        }
    }

    fun reportPrivilegeCenterShow(shouldReport: Boolean) {
        if (!shouldReport) {
            return
        }
        val channel = leafRootViewModel?.dataChannel
        val redDot = privilegeReddot
        FirstRechargeConfigMapper.reportEntrance(
            "show",
            "gift_panel",
            channel,
            room,
            redDot != null && LiveExt.isVisible(redDot),
        )
    }

    fun updateWelcomePack() {
        val showThreshold = runCatching {
            (RevenueSpKeys.WELCOME_PACK_SHOW_THRESHOLD.getValue() as Double?)?.toInt() ?: 0
        }.getOrDefault(0)
        val firstRecharge = RechargeService.get() as FirstRechargeConfig
        val isWelcomePackTask = if (!FirstRechargeConfig.isFirstRecharge() && !firstRecharge.isEligible()) {
            val welcomeTask = ReportHub.strategyService.taskManager().getTask(106)?.subTasks?.firstOrNull {
                ((it as StrategyTask).info as TaskInfo).taskType == 100
            }
            LiveExt.isTrue(welcomeTask?.let { (it as BaseStrategyTask).isFinished() })
        } else {
            true
        }
        val hasRecharged = firstRecharge.hasRecharged()
        val aboveThreshold = showThreshold > 1
        if (coinBalance == 0L && !hasRecharged && isWelcomePackTask && aboveThreshold) {
            if (!welcomePackInfoShow) {
                welcomePackInfoShow = true
                if (rechargeEntryView?.visibility == View.VISIBLE) {
                    RevenueResourceLoader.loadImage(
                        coinIcon,
                        "tiktok_live_revenue_normal_1",
                        "ttlive_fast_welcome_pack_icon.png",
                    )
                }
                if (coinDescriptionText?.visibility == View.VISIBLE) {
                    RevenueResourceLoader.loadImage(
                        retentionIcon,
                        "tiktok_live_revenue_normal_1",
                        "ttlive_fast_welcome_pack_icon.png",
                    )
                }
            }
        } else if (welcomePackInfoShow) {
            welcomePackInfoShow = false
            if (rechargeEntryView?.visibility == View.VISIBLE) {
                coinIcon?.setImageResource(R.drawable.fdd)
            }
            if (coinDescriptionText?.visibility == View.VISIBLE) {
                retentionIcon?.setImageResource(R.drawable.fdd)
            }
        }
    }
}

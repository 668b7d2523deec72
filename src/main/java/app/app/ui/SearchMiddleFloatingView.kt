package app.ui

import callbacks.IconClickListener
import callbacks.PostedRunnable
import callbacks.StatusObserver
import callbacks.TitleObserver
import callbacks.UnderlineObserver
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.search.incentivetask.ui.`SearchCouponsMiddleFloatingView$initMiddleFloatingViewModel$1`
import com.ss.android.ugc.aweme.search.incentivetask.viewmodel.SearchIncentiveViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS557S0100000_30

class SearchMiddleFloatingView(
    context: Context,
    fragment: Fragment
) : DraggableFrameLayout(context, null, 0) {
    companion object {
        @JvmField
        var initialTopBound = -1
    }

    @JvmField
    val hostFragment: Fragment = fragment
    @JvmField
    val searchMiddleFloatingViewModelLazy: Lazy<*> = lazy(AwS406S0200000_12(context, this, 151))
    @JvmField
    val searchStateViewModelLazy: Lazy<*> = lazy(AwS406S0200000_12(context, this, 152))

    @JvmField
    val bottomPadding = 30.dpToPx().toInt()
    @JvmField
    var lastY: Int? = null

    @JvmField
    val imageSizeArrayLazy: Lazy<*> = lazy(AFwS183S0000000_9.`get$arr$`(772))
    @JvmField
    val screenWidthLazy: Lazy<*> = lazy(AwS532S0100000_5(this, 1010))
    @JvmField
    val screenHeightLazy: Lazy<*> = lazy(ScreenHeightProvider(this))
    @JvmField
    val edgePadding = 8.dpToPx().toInt()

    @JvmField
    val imgUrlLazy: Lazy<*> = lazy(AFwS211S0000000_30.`get$arr$`(665))

    @JvmField
    var taskPending = true
    @JvmField
    val delayMillis = 500L

    // ---- sub-views and coupon style state ----
    @JvmField
    var isCouponStyle = false
    @JvmField
    var badgeView: TuxTextView? = null
    @JvmField
    var iconContainer: FrameLayout? = null
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var tipTextView: TuxTextView? = null

    @JvmField
    val searchKeyboardMonitorAbilityLazy: Lazy<*> = lazy(AwS557S0100000_30(this, 1717))
    @JvmField
    val keyboardListener = SideSnapListener(this)

    private val imageSizeArray: IntArray
        get() = imageSizeArrayLazy.value as IntArray
    private val screenWidth: Int
        get() = (screenWidthLazy.value as Number).toInt()
    val screenHeight: Int
        get() = (screenHeightLazy.value as Number).toInt()
    private val imgUrl: String?
        get() = imgUrlLazy.value as String?

    override fun onTap() {
        if (!taskPending) {
            return
        }
        taskPending = false
        TaskScheduler.postDelayed(
            delayMillis,
            AwS557S0100000_30(this, 1716)
        )
        SearchIncentiveStatics.logTaskPendantClick("search_blankpage", "", "click_to_task", "")
        val fragment = hostFragment
        val pageEvent = BannerPageEvent.MIDDLE_PAGE
        val bannerService = IncentiveTaskFacade.getBannerService()
        bannerService?.showBanner(fragment, pageEvent)
    }

    override fun updateMargins(leftMargin: Int?, newTopMargin: Int?) {
        super.updateMargins(leftMargin, newTopMargin)
        lastY = newTopMargin
    }

    /**
     * COUPON_V2 下按 isCouponStyle 调整图标尺寸与提示文字样式。
     */
    fun applyCouponLayout() {
        val couponType = IncentiveTaskFacade.getCouponType()

        if (couponType != IncentiveTaskType.COUPON_V2) return

        val iconLp = iconView?.layoutParams as? FrameLayout.LayoutParams ?: return
        if (isCouponStyle) {
            var width = iconLp.width
            try {
                width = resources.getDimensionPixelSize(R.dimen.ae5)
            } catch (e: Resources.NotFoundException) {
                // keep the current width
            }
            iconLp.width = width
            var height = iconLp.height
            try {
                height = resources.getDimensionPixelSize(R.dimen.ae4)
            } catch (e: Resources.NotFoundException) {
                // keep the current height
            }
            iconLp.height = height
            iconLp.gravity = android.view.Gravity.CENTER
            iconView?.applyLayoutParams(iconLp)
            iconView?.scaleType = ImageView.ScaleType.FIT_CENTER
            imgUrl?.let { url ->
                val request = ImageLoader.load(url)
                request.target = iconView
                request.display()
            }
            tipTextView?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val shadowColor = TuxPipelineScope.resolveClassicSystemColor(
                    resId = R.attr.yl,
                    context = this@SearchMiddleFloatingView.context
                )
                setShadowLayer(0.62f, 0f, 0.62f, shadowColor ?: 0)
            }
        } else {
            iconLp.width = 48.dpToPx().toInt()
            iconLp.height = 42.dpToPx().toInt()
            iconLp.gravity = android.view.Gravity.CENTER_HORIZONTAL
            iconView?.applyLayoutParams(iconLp)
            tipTextView?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setShadowLayer(0f, 0f, 0f, 0)
            }
        }
    }

    fun setTipText(tip: String?) {
        val detail = IncentiveTaskFacade.getDetailInfo()
        val newStyle = detail.isTaskCompleted()
        if (newStyle != isCouponStyle) {
            isCouponStyle = newStyle
            applyCouponLayout()
        }
        if (newStyle && !tip.isNullOrEmpty()) {
            tipTextView?.applyTextVisibility(View.VISIBLE)
            tipTextView?.text = tip
        } else {
            tipTextView?.applyTextVisibility(View.GONE)
            tipTextView?.text = ""
        }
    }

    // Keeps the view above whichever of the two buttons is visible.
    fun computeAdjustedTop(rawTop: Int): Int {
        val desiredTop = rawTop + ScreenUtils.getStatusBarHeight(context) + bottomPadding
        if (!(VoiceButtonAvoidFlag.enabled.value as Boolean)) {
            return desiredTop
        }
        val activity = context.resolveActivity() ?: return desiredTop
        val inputViews = listOf<View?>(
            activity.findViewById(R.id.voice_button_click_area),
            activity.findViewById(R.id.wj3)
        )
        val inputView = inputViews.firstOrNull { it?.visibility == View.VISIBLE } ?: return desiredTop
        val loc = IntArray(2)
        inputView.getLocationOnScreen(loc)
        val gap = (screenHeight - loc[1] + 8.dpToPx().toInt()).coerceAtLeast(0)
        return maxOf(desiredTop, gap)
    }

    fun moveClamped(dx: Int, dy: Int) {
        var adjustedX = dx
        if (adjustedX < startMargin) {
            adjustedX = startMargin
        } else if (adjustedX > screenWidth - endMargin) {
            adjustedX = screenWidth - endMargin
        }
        var adjustedY = dy
        if (adjustedY < topMargin) {
            adjustedY = topMargin
        } else if (adjustedY > screenHeight - bottomMargin) {
            adjustedY = screenHeight - bottomMargin
        }
        updateMargins(adjustedX, adjustedY)
    }

    fun release() {
        searchKeyboardMonitorAbility?.registerKeyboardListener(keyboardListener)
        searchMiddleFloatingViewModel?.updateTitleText()
        attachToParent()
        SearchIncentiveStatics.logTaskPendantShow("search_blankpage", "", "")
        HandlerHook.viewPost(this, PostedRunnable(this, 136))
    }

    fun hide() {
        searchKeyboardMonitorAbility?.unregisterKeyboardListener(keyboardListener)
        this.let { view ->
            val fromVisibility = view.visibility
            view.visibility = View.INVISIBLE
            VisibilityAnimator.animate(fromVisibility, View.INVISIBLE, view)
        }
        resetState()
    }

    val searchMiddleFloatingViewModel: SearchIncentiveViewModel?
        get() = searchMiddleFloatingViewModelLazy.value as SearchIncentiveViewModel?

    val searchStateViewModel: SearchStateViewModel?
        get() = searchStateViewModelLazy.value as SearchStateViewModel?

    val searchKeyboardMonitorAbility: SearchKeyboardMonitorAbility?
        get() = searchKeyboardMonitorAbilityLazy.value as SearchKeyboardMonitorAbility?

    init {
        if (initialTopBound < 0) {
            initialTopBound = screenHeight - 400.dpToPx().toInt()
        }
        val fromVisibility = visibility
        visibility = View.INVISIBLE
        VisibilityAnimator.animate(fromVisibility, View.INVISIBLE, this)
        InflaterHelper.inflate(context, R.layout.f0h, this, true)

        // ---- TUX: find necessary sub-views ----
        val tuxBadge = findViewById<TuxTextView>(R.id.yna)
        if (tuxBadge != null) {
            tuxBadge.set(cornerRadius = 8f)
            badgeView = tuxBadge
        }

        iconContainer = findViewById(R.id.jfr)
        iconView = findViewById(R.id.jfq)
        tipTextView = findViewById(R.id.ytm)

        applyCouponLayout()

        imgUrl?.let { url ->
            val request = ImageLoader.load(url)
            if (!isCouponStyle) {
                request.override(imageSizeArray)
            }
            request.target = iconView
            request.display()
        }
        iconContainer?.background = if (isDarkMode(this.context)) {
            this.context.getDrawable(R.drawable.d84)
        } else {
            this.context.getDrawable(R.drawable.d85)
        }

        // ---- pendant scene button (flag -> visibility) ----
        val ctaGlowButton = findViewById<TuxIconView>(R.id.jfy)
        if (IncentiveTaskFacade.isSceneEnabled(IncentiveDoodleHost.SCENE_PENDANT)) {
            ctaGlowButton.applyVisibility(View.VISIBLE)
            val bg = TuxPipelineScope.resolveClassicSystemColor(resId = R.attr.a0z, context = this.context) ?: 0
            val ctaDrawable = GradientDrawable().apply {
                gradientType = GradientDrawable.SWEEP_GRADIENT
                shape = GradientDrawable.OVAL
                colors = intArrayOf(bg, bg)
            }
            ctaGlowButton.background = ctaDrawable
            ctaGlowButton.click(IconClickListener(this, 112))
        } else {
            ctaGlowButton.applyVisibility(View.GONE)
        }

        val size = 8.dpToPx().toInt()
        var topMarginPx = topMargin
        try {
            topMarginPx = resources.getDimensionPixelSize(R.dimen.b0s)
        } catch (e: Resources.NotFoundException) {
            // keep the default top margin
        }
        DraggableFrameLayout.setMargins(
            this, 0, topMarginPx,
            ScreenUtils.getStatusBarHeight(context), size, true,
            1
        )
        setSnapStatus(SnapDirection.SNAP_TO_RIGHT)
        if (MiddleFloatingFlag.enabled.value as Boolean) {
            fragment.lifecycle.addObserver(`SearchCouponsMiddleFloatingView$initMiddleFloatingViewModel$1`(this))
        }
        searchMiddleFloatingViewModel?.statusLiveData?.observe(hostFragment, StatusObserver(this, 177))
        searchMiddleFloatingViewModel?.titleLiveData()?.observe(fragment, TitleObserver(this, 150))
        searchMiddleFloatingViewModel?.underlineLiveData()?.observe(fragment, UnderlineObserver(this, 109))
    }
}

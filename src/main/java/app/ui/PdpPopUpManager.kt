/*
 * Shows and tears down the product detail page's pop-ups: stacked floating cards, bottom sheets,
 * toasts, a bottom banner added to a ConstraintLayout, and pages opened through a SparkContext.
 * showPopUp picks a branch from popUp.style, and most branches first close what is already
 * showing. The branches that show floating cards or bottom sheets record currentPopUpType, which
 * later decides whether item-level reminders may appear and how onLink behaves. Each show path
 * reads containerRef at call time and does nothing when it is empty, and several branches also
 * stop when suppressed is true. A separate per-AnimationKey registry, lynxPopUps, holds views
 * added by showLynxPopUp, which animatePopUp and removeLynxPopUp later move, hide and recycle.
 */
package app.ui

import Y.AAListenerS158S0300000_13
import Y.ACListenerS118S0200000_18
import Y.ACListenerS137S0100000_18
import Y.ARunnableS69S0200000_3
import Y.AUListenerS239S0100000_3
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceReportData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentAction
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS16S0600000_18
import kotlin.jvm.internal.AwS217S0300000_6
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS4S3100000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS614S0100000_18

/**
 * PopUp 管理器：统一管理 Toast、Bottom Sheet、CameoStackView、Lynx
 * 全局只保持一个 PopUp 展示
 */
class PdpPopUpManager(val viewModel: PdpViewModel) : PopUpActionListener {

    companion object {
        const val ZERO = 0

        /**
         * Chooses how a registered view leaves or returns, and ignores any view that is not a
         * ViewGroup. BOTTOM with immediate true posts function and skips everything else. Type 0
         * slides the view back to a zero offset. Type 1 slides it down and fades it out. Any other
         * non-null type removes it at once. A null type posts a removal task for BOTTOM and
         * removes other keys at once.
         */
        @JvmStatic
        fun animatePopUp(
            manager: PdpPopUpManager,
            view: View?,
            animationKey: AnimationKey,
            animationType: Int?,
            immediate: Boolean? = false,
            function: (() -> Unit)? = null,
            afterRemove: AwS16S0600000_18? = null
        ) {
            if (view is ViewGroup) {
                // immediate only matters for the BOTTOM key. Here animationType is ignored
                // completely, and the caller's function runs later on the view's message queue
                // rather than inside this call.
                if (animationKey == AnimationKey.BOTTOM && immediate == true) {
                    HandlerHook.viewPost(view, ARunnableS69S0200000_3(view, function, 45))
                } else if (animationType != null) {
                    // Runs only while the view is visible. It animates from the current offset to
                    // 0 over 400 ms. For example, a view sitting at translationY 300 slides back
                    // up to 0.
                    if (animationType == ZERO) {
                        if (view.visibility == View.VISIBLE) {
                            val translationY = view.translationY
                            val ofFloat2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY, 0.0f)
                            // Cubic-bezier control points (0.42, 0) and (0.75, 0.53) give an
                            // ease-in curve for the return slide.
                            ofFloat2.interpolator = PathInterpolator(0.42f, 0.0f, 0.75f, 0.53f)
                            ofFloat2.duration = 400L
                            ofFloat2.addListener(AnimatorEndListener(view, animationKey, manager))
                            // This animator is started through ViewHookHelper rather than by
                            // calling start() directly, as the type 1 set does below.
                            ViewHookHelper.hookStartAnimator(ofFloat2)
                        }
                    } else if (animationType != 1) {
                        // Every type other than 0 and 1 lands here, so unknown type values remove
                        // the view with no animation.
                        manager.removeLynxPopUp(view, animationKey)
                    } else if (view.visibility == View.VISIBLE) {
                        val translationY = view.translationY
                        // The end position is the current offset plus 200 dp converted to pixels.
                        // At a density of 3 that is 600 px, so a view at translationY 50 ends at
                        // 650.
                        val ofFloat2 = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_Y,
                            translationY,
                            DimenUtils3.roundToInt(DpConverter.dpToPx(200)) + translationY
                        )
                        ofFloat2.interpolator = PathInterpolator(0.55f, 0.0f, 0.82f, 0.48f)
                        ofFloat2.duration = 400L
                        // The fade takes 200 ms, half the length of the slide, so the view is
                        // fully transparent midway through its movement.
                        val ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
                        ofFloat.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                        ofFloat.duration = 200L
                        ofFloat2.addUpdateListener(AUListenerS239S0100000_3(ofFloat, 19))
                        val animatorSet = AnimatorSet()
                        // play(...).with(...) starts the slide and the fade together. The set's
                        // listener, not the individual animators, receives the view, key and
                        // manager for end handling.
                        animatorSet.play(ofFloat2).with(ofFloat)
                        animatorSet.addListener(AAListenerS158S0300000_13(view, animationKey, manager, ZERO))
                        animatorSet.start()
                    }
                } else if (animationKey == AnimationKey.BOTTOM) {
                    // afterRemove is packed into the posted task together with the manager, view
                    // and key. showLynxPopUp relies on this path, with a null type and the BOTTOM
                    // key, when it replaces a bottom view whose URL changed.
                    val removeTask = AwS135S0400000_13(manager, view, animationKey, afterRemove, 1)
                    HandlerHook.viewPost(view, ARunnableS69S0200000_3(view, removeTask, 45))
                } else {
                    // Non-BOTTOM keys with a null type are removed synchronously, within this
                    // call.
                    manager.removeLynxPopUp(view, animationKey)
                }
            }
        }
    }

    /**
     * A weak reference, so this manager does not keep the page's container alive. It starts empty,
     * and every show path re-reads get() and bails out when the container has been collected or
     * never set.
     */
    var containerRef: WeakReference<ViewGroup> = WeakReference(null)

    // 当前活动的 PopUp 实例（互斥）
    var cameoStackView: CameoStackView? = null
    /**
     * Assigned only after the sheet is actually shown, and cleared by dismissAllPopUps.
     */
    var bottomSheet: TuxSheet? = null
    /**
     * Holds the last toast built by showPopUp, showToast or showToastWithIcon, so dismissAllPopUps
     * can close it.
     */
    var toast: ToastBuilder4? = null

    //mark 是否禁止展示弹窗
    var suppressed: Boolean = false

    // 当前 PopUp 类型
    var currentPopUpType: PopUpType? = null

    // Lynx 弹窗页面使用
    val sparkContext = SparkContext()

    /**
     * Holds at most one view per key. showLynxPopUp rejects a second registration for any key
     * other than BOTTOM.
     */
    val lynxPopUps = HashMap<AnimationKey, LynxPopUpView>()

    /**
     * Does nothing when no view is registered under the key. Otherwise it passes the whole
     * container view, not only the registered view, to hookSetVisibility. It detaches the
     * registered view only while it is still a child (indexOfChild returns -1 otherwise), then
     * recycles it and drops the key so a later show starts fresh.
     */
    fun removeLynxPopUp(view: ViewGroup, animationKey: AnimationKey) {
        val sparkView = lynxPopUps[animationKey]
        if (sparkView != null) {
            ViewHookHelper.hookSetVisibility(8, view)
            if (view.indexOfChild(sparkView) != -1) {
                ViewHookHelper.hookRemoveView(sparkView, view)
            }
            sparkView.recycle(true)
            lynxPopUps.remove(animationKey)
        }
    }

    override fun onShow(view: View?, text: String?) {}

    /**
     * For a TASK_COUPON pop-up the click is reported and handed to handleSchema even when link is
     * null. For every other type, a non-null link and a view with a context are both needed, and
     * the route opens with an empty parameter map.
     */
    override fun onLink(view: View?, link: String?, daInfo: String?) {
        //task coupon
        if (currentPopUpType == PopUpType.TASK_COUPON) {
            val eventTracker = viewModel.eventTracker
            eventTracker?.reportTaskCouponClick(1, daInfo)
            viewModel.actionDispatcher.handleSchema(view, true, link)
            return
        }
        //其他的都是跳转行为
        if (link == null)
            return
        if (view != null) {
            val context = view.getContext()
            if (context != null) {
                RouterHelper.buildRoute(context, link, LinkedHashMap<String, Any?>(), false).open()
            }
        }
    }

    /**
     * Wraps the button's action, schema and extraInfo into a PdpComponentAction and dispatches it
     * together with the pop-up's own type. A click event is then reported, but only when both the
     * tracker and its trackScope exist.
     */
    override fun onButtonClick(button: PopUpButton, daInfo: String?, view: View, up: BasicPopUp) {
        val action = PdpComponentAction(
            button.action,
            button.schema,
            button.extraInfo
        )
        viewModel.actionHost.handleAction(
            action,
            view,
            PopUpType.fromValue(up.popUpType),
            true
        )
        //da event
        val eventTracker = viewModel.eventTracker
        if (eventTracker != null) {
            val buttonType = PopUpButtonHelper.getButtonType(button)
            val extraDaInfo = button.extraInfo?.daInfo
            val trackScope = eventTracker.trackScope()
            if (trackScope != null) {
                EventReporter.report(
                    trackScope,
                    PopUpButtonClickEvent(),
                    AwS4S3100000_5(eventTracker, buttonType, daInfo, extraDaInfo, 5)
                )
            }
        }
    }

    /**
     * Builds the same button type and daInfo payload as onButtonClick, but reports a show event
     * instead of a click event.
     */
    override fun onDaEvent(button: PopUpButton, daInfo: String?) {
        val eventTracker = viewModel.eventTracker
        if (eventTracker != null) {
            val buttonType = PopUpButtonHelper.getButtonType(button)
            val extraDaInfo = button.extraInfo?.daInfo
            val trackScope = eventTracker.trackScope()
            if (trackScope != null) {
                EventReporter.report(
                    trackScope,
                    PopUpButtonShowEvent(),
                    AwS4S3100000_5(eventTracker, buttonType, daInfo, extraDaInfo, 2)
                )
            }
        }
    }

    /**
     * 展示弹窗
     * 只保持一个实例，再次调用会先关闭之前的
     */
    fun showPopUp(
        popUp: BasicPopUp,
        trigger: String?,
        animationCallback: ViewAnimationCallback
    ) {
        // Branches on the style value. A style with no matching branch reaches the final else,
        // which reports an error and shows nothing.
        when (popUp.style) {
            PopUpStyle.FLOATING_LAYER.value -> {
                // Each wrapper carries animationCallback. The stack view's click, close and
                // dismiss hooks set below decide which wrapper fires, and one more runs right
                // after show().
                val onStartCallback = AwS580S0100000_18(animationCallback, 246)
                val onCloseCallback = AwS545S0100000_18(animationCallback, 2167)
                val onAutoCloseCallback = AwS545S0100000_18(animationCallback, 2168)
                val onExpireCallback = AwS580S0100000_18(animationCallback, 247)
                val onCancelCallback = AwS545S0100000_18(animationCallback, 2169)

                val popUpType = PopUpType.fromValue(popUp.popUpType)

                //浮层模式的处理逻辑（item）
                when (popUpType) {
                    PopUpType.FREE_SHIPPING_ADDON_REMINDER -> {
                        // item 级别的 CameoStackView 复用逻辑：
                        // - 允许首次展示或替换同类弹窗
                        // - 如果已有其他类型的弹窗，则忽略 item 级别的弹窗
                        if (currentPopUpType != PopUpType.FREE_SHIPPING_ADDON_REMINDER && currentPopUpType != null) {
                            return
                        }
                    }

                    else -> {}
                }

                val container = containerRef.get()
                // Only the previous stack view is dismissed here, not the other pop-up kinds. A
                // new CameoStackView is built on every show rather than reused.
                if (container != null && !suppressed) {
                    //如果已经有其他 CameoStackView，先关闭
                    cameoStackView?.dismiss()
                    val stackView = CameoStackView(container)
                    cameoStackView = stackView
                    currentPopUpType = popUpType
                    stackView.apply {
                        //1.icon
                        popUp.icon?.let {
                            // The icon loader is set only when an icon is present.
                            setIconLoader(AwS364S0200000_5(container, it, 219))
                        }

                        //2.title, subtitle
                        config.apply {
                            // Rich text is built using a throwaway TextView from the container's
                            // context. A null title or subtitle leaves that field null.
                            title = popUp.title?.let { RichTextBinder.buildRichText(
                                TextView(container.context),
                                it,
                                "popup.title"
                            ) }
                            subtitle = popUp.subtitle?.let { RichTextBinder.buildRichText(
                                TextView(container.context),
                                it,
                                "subtitle"
                            ) }

                            //3.button
                            buttonText = popUp.buttons?.firstOrNull()?.text
                            //margin
                            marginStart = 0
                            marginEnd = 0
                            stackEnabled = true

                            // curPrice is used here as a pixel distance, with 100 dp as the
                            // fallback. Adding 8 dp gives the offset: at a density of 2 with
                            // curPrice null, that is 200 + 16 = 216 px.
                            val curPrice = viewModel.curPrice ?: DimenUtils3.roundToInt(
                                DpConverter.dpToPx(100)
                            )

                            bottomOffset = curPrice + DimenUtils3.roundToInt(
                                DpConverter.dpToPx(8)
                            )
                        }
                        // Only a positive duration enables auto dismissal. A null, zero or
                        // negative duration keeps the card until it is closed.
                        config.autoDismiss = (popUp.displayDurationSec ?: 0) > 0

                        config.onClickListener = ACListenerS118S0200000_18(container, onStartCallback, 19)
                        config.onCloseClickListener = ACListenerS137S0100000_18(onAutoCloseCallback, 37)
                        config.onDismiss = AwS217S0300000_6(this@PdpPopUpManager, onCloseCallback, onCancelCallback, 18)

                        // The Int seconds value is multiplied by a Long, so the product is
                        // computed as a Long. For example, 5 seconds becomes 5000 ms.
                        config.durationMs = (popUp.displayDurationSec ?: 0) * 1000L
                        show()

                        // This callback runs synchronously, right after show() returns.
                        onExpireCallback.invoke(container)
                    }
                }
            }

            PopUpStyle.BOTTOM_SHEET.value -> {
                val dismissCallback = AwS614S0100000_18(animationCallback, 125)
                // The time is captured before any checks, so SheetDismissCallback receives the
                // moment this show began.
                val showTime = SystemClock.elapsedRealtime()
                val container = containerRef.get()
                if (container != null && !suppressed) {
                    //先关闭之前的弹窗
                    dismissAllPopUps()
                    val holder = PopUpHolderA(container.context)
                    holder.bind(popUp)
                    holder.setListener(this@PdpPopUpManager)
                    // When popUpType is null, the type stays null after the dismiss above.
                    popUp.popUpType?.let {
                        currentPopUpType = PopUpType.fromValue(it)
                    }
                    val navActionGroup = NavActionGroup().apply {
                        title = SheetTitle().apply {
                            // A missing title text becomes an empty string in the sheet title.
                            text = popUp.title?.textAttribute?.text.orEmpty()
                        }
                        // The close icon appears only when isDismissable is exactly true. A null
                        // value hides it.
                        if (popUp.isDismissable == true) {
                            setEndActions(
                                NavIconAction().apply {
                                    applyDefaultStyle()
                                    iconRes = R.raw.icon_x_mark_small
                                    tintEnabled = true
                                    setOnClickAction(AwS532S0100000_5(holder, 955))
                                }
                            )
                        }
                        showDivider = true
                    }
                    val sheetBuilder = SheetBuilder2(false, 0).apply {
                        // The navigation group is attached to the sheet only when shouldShowNavBar
                        // returns true.
                        if (popUp.shouldShowNavBar()) {
                            sheet.LLJJ = navActionGroup
                            sheet.LLJJI = null
                        }
                        sheet.LLJILJIL = holder
                        setState(0)
                    }
                    val sheet = sheetBuilder.sheet.apply {
                        LLJILLL = true
                        LLILL = SheetDismissCallback(showTime, dismissCallback)
                    }
                    // The sheet is stored and shown only when both an activity and its fragment
                    // manager are found. Without them nothing appears, yet currentPopUpType has
                    // already been set above.
                    val activity = ActivityFinder.findActivity(container.context)
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            bottomSheet = sheet
                            sheet.show(fragmentManager, "bottom_sheet")
                        }
                    }
                }
            }

            // Unlike the other view-based branches, this one ignores suppressed, and it closes
            // earlier pop-ups even when the container is gone.
            PopUpStyle.TOAST.value -> {
                //先关闭之前的弹窗
                dismissAllPopUps()
                val container = containerRef.get()
                if (container != null) {
                    val toastBuilder = ToastBuilder4(container)
                    this@PdpPopUpManager.toast = toastBuilder
                    toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
                    toastBuilder.setIconTint(R.attr.a0r)
                    toastBuilder.setText(popUp.title?.template)
                    toastBuilder.show()
                }
            }

            // Everything for this style, including the dismissal of earlier pop-ups, happens in
            // openPopUpPage. This branch does not check suppressed.
            PopUpStyle.LYNX_SHEET.value -> {
                openPopUpPage(popUp, trigger)
            }

            // The banner is built only when the container is a ConstraintLayout. With any other
            // container type, this branch does nothing at all.
            PopUpStyle.BOTTOM_BANNER.value -> {
                val container = containerRef.get()
                //先关闭其他弹窗
                if (container != null && !suppressed && container is ConstraintLayout) {
                    dismissAllPopUps()
                    val context = container.context

                    val frameLayout = FrameLayout(context)
                    // A generated id gives the new banner a unique id within the container.
                    frameLayout.id = View.generateViewId()
                    val layoutParams = ConstraintLayoutParams(-1, -2).apply {
                        //加入在底部
                        this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // Anchored to the parent's bottom, start and end, and lifted by curPrice,
                        // or by 0 when it is null.
                        this.bottomMargin = viewModel.curPrice ?: ZERO
                    }
                    ViewHookHelper.hookSetLayoutParams(frameLayout, layoutParams)
                    // removeBottomBanner finds the banner by this exact tag, so the two strings
                    // must stay identical.
                    frameLayout.tag = "pdp_bottom_banner"

                    // Dark mode selects backgroundColorDark. If the chosen field is null, the
                    // themed fallback color is used.
                    val bgColor = if (ThemeUtils.isDarkMode(context, null)) {
                        popUp.background?.backgroundColorDark
                    } else {
                        popUp.background?.backgroundColor
                    }
                    if (bgColor != null) {
                        try {
                            // Color.parseColor throws IllegalArgumentException on input it cannot
                            // read. For example, "#FF0000" parses, while "abc" falls into the
                            // catch, which reports the error and applies the themed color (0,
                            // which is transparent, when the attribute does not resolve).
                            frameLayout.setBackgroundColor(Color.parseColor(bgColor))
                        } catch (e: Exception) {

                            ErrorReporter6.report(
                                ErrorCode4.ERR85,
                                e,
                                null
                            )

                            val bgColorInt =
                                ThemeAttrResolver2.resolveColor(R.attr.z1, context) ?: ZERO
                            frameLayout.setBackgroundColor(bgColorInt)
                        }
                    } else {
                        val bgColorInt = ThemeAttrResolver2.resolveColor(R.attr.z1, context) ?: ZERO
                        frameLayout.setBackgroundColor(bgColorInt)
                    }

                    val textView = TuxTextView(context)
                    ViewHookHelper.hookSetTextLayoutParams(
                        textView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )

                    val verticalPadding = DimenUtils3.roundToInt(DpConverter.dpToPx(8))
                    val horizontalPadding =
                        DimenUtils3.roundToInt(DpConverter.dpToPx(16))
                    textView.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )

                    val template = popUp.title
                    if (template != null) {
                        RichTextBinder.bindRichText(textView, template, "pdp_bottom_banner", null)
                    } else {
                        // Without a title the text view is hidden, but the banner is still added
                        // and shows only its background.
                        ViewHookHelper.hookSetVisibility(8, textView)
                    }

                    //文字要靠左
                    textView.gravity = Gravity.START
                    frameLayout.addView(textView)
                    // The banner is attached only after its background and text are fully
                    // configured.
                    container.addView(frameLayout)
                }
            }

            else -> {
                ErrorReporter6.report(ErrorCode4.ERR10002, null, null)
            }
        }
    }

    /**
     * 关闭所有正在展示的 PopUp
     */
    fun dismissAllPopUps() {
        // Each held pop-up is dismissed before the references are cleared. The banner is found by
        // its tag, and whatever sparkContext.LJJIJIL() returns is closed when it is non-null.
        // Views in lynxPopUps are not touched here.
        cameoStackView?.dismiss()
        bottomSheet?.dismiss()
        toast?.dismiss()
        removeBottomBanner()

        cameoStackView = null
        bottomSheet = null
        toast = null
        currentPopUpType = null

        val popUpPage = sparkContext.LJJIJIL()
        if (popUpPage != null) {
            popUpPage.close()
        }
    }

    /**
     * findViewWithTag searches the whole container hierarchy, so the banner is removed from its
     * actual parent, which may differ from the container.
     */
    fun removeBottomBanner() {
        val container = containerRef.get()
        if (container != null) {
            val bottomBannerView =
                container.findViewWithTag<View>("pdp_bottom_banner")
            if (bottomBannerView != null) {
                (bottomBannerView.parent as? ViewGroup)?.let {
                    ViewHookHelper.hookRemoveView(bottomBannerView, it)
                }
            }
        }
    }

    /**
     * Returns before closing anything if the container is gone. After dismissAllPopUps, a branch
     * can still return early, leaving earlier pop-ups closed and nothing new open. Each branch
     * fills the shared sparkContext, and the common tail opens it.
     */
    fun openPopUpPage(popUp: BasicPopUp, trigger: String?) {
        val container = containerRef.get() ?: return
        val param = LinkedHashMap<String, Any?>()
        dismissAllPopUps()
        when (popUp.popUpType) {
            PopUpType.REWARDS_PROGRAM.value -> {
                val extraInfo = popUp.extraInfo
                // A rewards page needs both extraInfo and its schema.
                if (extraInfo == null || extraInfo.schema == null) return
                // Rewards are saved only when a cacheKey is present.
                extraInfo.cacheKey?.let {
                    AppSettingsProvider.getInstance(container.context)
                        .saveRewards(extraInfo.purchaseRewards, it)
                }
                viewModel.enterParam?.trackParams?.let { param.putAll(it) }
                viewModel.enterParam?.sourceInfo?.let {
                    param["source_info"] = it
                }
                param["previous_page"] = "product_detail"
                // trigger is added to the schema to form the page url.
                val url = BtmParser.appendTrigger(extraInfo.schema, trigger)
                sparkContext.LJJLIIIJL(url)
                sparkContext.LJJJLL("trackParams", param.toJson())
            }

            PopUpType.POPUP_TYPE_INSURANCE_SHEET.value -> {
                val lynxInfo = popUp.lynxInfo
                // An insurance sheet needs lynxInfo with a schema.
                val schema = lynxInfo?.schema ?: return
                val insuranceInitData = LinkedHashMap<Any?, Any?>()
                val lynxData = lynxInfo.lynxData
                if (lynxData != null) {
                    // lynxData is parsed into a map. A parse failure is logged and treated as no
                    // data. Each parsed value is passed through toJson before it is stored.
                    val dataMap = try {
                        GsonHelper.fromJson(lynxData, LynxDataTypeToken().type) as HashMap<*, *>?
                    } catch (e: Exception) {
                        ErrorReporter19.logException(e)
                        null
                    }
                    dataMap?.forEach { (key, value) ->
                        insuranceInitData[key] = value.toJson()
                    }
                }

                val bundleHelper = viewModel.bundleHelper
                // The selected SKU is the first SKU whose id matches skuId, or null when none
                // does.
                val selectedSku = bundleHelper.viewModel.productPackStruct?.skus?.firstOrNull {
                    it.skuId == bundleHelper.viewModel.skuId
                }
                val model = bundleHelper.viewModel
                val productPackStruct = model.productPackStruct
                val productId = productPackStruct?.productId
                val status = productPackStruct?.status
                val entranceInfo = model.enterParam?.trackParams?.get("entrance_info")?.toString()

                val skuId = bundleHelper.viewModel.skuId
                // Fallback order is original price, then the real price string, then "$". For
                // example, with no original price and a real price of "12.00", both values become
                // "12.00".
                val originalPriceStr = selectedSku?.price?.originalPrice
                    ?: selectedSku?.price?.realPrice?.priceStr ?: "$"
                val realPriceStr = selectedSku?.price?.realPrice?.priceStr ?: "$"

                // The final argument is 1 only when needInsurance() returns true. A false result
                // or a null product pack gives 0.
                val insuranceReportData = InsuranceReportData(
                    "product_detail",
                    productId,
                    status,
                    entranceInfo,
                    //商品的skuId
                    skuId,
                    originalPriceStr,
                    realPriceStr,
                    if (productPackStruct?.needInsurance() == true) 1 else 0
                )

                //商品上报参数
                insuranceInitData["report_data"] = insuranceReportData.toJson()
                //当前选择的保险
                viewModel.bundleHelper.getSelectedInsurance(viewModel.skuId)
                    ?.let { insuranceInitData["selected_insurance"] = it.toJson() }

                //页面url
                sparkContext.LJJLIIIJL(schema)
                //业务参数
                sparkContext.LJJJLL("trackParams", param.toJson())
                //setUp参数
                sparkContext.LJJL(insuranceInitData, "initData")
            }

            // The init data is assembled as a map and serialized as a whole into
            // sparkContext.initData. The data key is included only when lynxData exists.
            PopUpType.PRODUCT_SPECIFICATIONS.value -> {
                val lynxInfo = popUp.lynxInfo
                val schema = lynxInfo?.schema ?: return
                val url = BtmParser.appendTrigger(schema, trigger)
                //业务参数
                viewModel.enterParam?.trackParams?.let { param.putAll(it) }
                param["previous_page"] = "product_detail"
                val initData = LinkedHashMap<Any?, Any?>()
                val lynxData = lynxInfo.lynxData
                if (lynxData != null) {
                    initData["data"] = lynxData
                }
                initData["track_params"] = param.toJson()
                sparkContext.LJJLIIIJL(url)
                sparkContext.initData = initData.toJson()
            }

            else -> {
                // Any other type needs extraInfo with a schema. previous_page is written both into
                // trackParams and as its own separate value.
                val extraInfo = popUp.extraInfo
                if (extraInfo == null) return
                if (extraInfo.schema == null) return
                viewModel.enterParam?.trackParams?.let { param.putAll(it) }
                viewModel.enterParam?.sourceInfo?.let {
                    param["source_info"] = it
                }
                param["previous_page"] = "product_detail"

                val url = BtmParser.appendTrigger(extraInfo.schema, trigger)
                sparkContext.LJJLIIIJL(url)

                sparkContext.LJJJLL("trackParams", param.toJson())
                sparkContext.LJJJLL("previous_page", "product_detail")
            }
        }
        // The page opens only when an activity can be found from the container's context.
        val activity = ActivityFinder.findActivity(container.context)
        if (activity != null) {
            LynxViewFactory.openPopUp(activity, sparkContext)
        }
    }

    /**
     * 显示简单的 Toast
     */
    fun showToast(iconRes: Int, text: String?) {
        // Closes earlier pop-ups even when the container is gone and nothing new is shown.
        dismissAllPopUps()

        val container = containerRef.get() ?: return
        val toastBuilder = ToastBuilder4(container)
        toast = toastBuilder
        toastBuilder.setIcon(iconRes)
        toastBuilder.setIconTint(R.attr.a0r)
        toastBuilder.setText(text)
        toastBuilder.show()
    }

    /**
     * The builder is stored whenever the container exists, but it is configured and shown only
     * when textRes is non-null.
     */
    fun showToastWithIcon(iconRes: Int, textRes: Int?) {
        dismissAllPopUps()

        val container = containerRef.get() ?: return
        val toastBuilder = ToastBuilder4(container)
        toast = toastBuilder
        if (textRes != null) {
            toastBuilder.setIcon(iconRes)
            toastBuilder.setIconTint(R.attr.a0r)
            toastBuilder.setTextRes(textRes)
            toastBuilder.show()
        }
    }

    /**
     * Keeps one view per key. For an existing BOTTOM key with a different URL, it asks
     * animatePopUp to remove the old view, passing cFunction0, built from this call's arguments,
     * as afterRemove. For the same URL, it pushes the new data into the existing view. A duplicate
     * non-BOTTOM key is logged and ignored.
     */
    fun showLynxPopUp(
        animationKey: AnimationKey,
        popUpBottomSheetData: LynxPopupData,
        context: Context,
        view: ViewGroup?,
        viewModel: PdpViewModel,
        function: () -> Unit
    ) {
        //数据对应的key
        if (lynxPopUps.containsKey(animationKey)) {
            if (animationKey == AnimationKey.BOTTOM) {
                val isSameUrl = isSameUrl(
                    lynxPopUps[animationKey]?.url,
                    popUpBottomSheetData.url
                )
                if (!isSameUrl) {
                    //销毁当前的  view
                    val cFunction0 = AwS16S0600000_18(
                        this,
                        popUpBottomSheetData,
                        context,
                        view,
                        viewModel,
                        function,
                        0
                    )
                    // With a null animationType and the BOTTOM key, animatePopUp takes the path
                    // that posts the removal task carrying afterRemove.
                    animatePopUp(
                        this,
                        view,
                        AnimationKey.BOTTOM,
                        null,
                        false,
                        afterRemove = cFunction0
                    )
                } else {
                    popUpBottomSheetData.data?.let {
                        // Data is updated only when the new data is non-null and the registered
                        // view has a kitView.
                        lynxPopUps[animationKey]?.kitView?.updateData(it)
                    }
                }

            } else {
                ErrorReporter19.logError(
                    "showLynxPopup error: $animationKey, data = $popUpBottomSheetData"
                )
                return
            }
        } else {
            // 底部弹窗在已有公告、不可售信息或达人模块时不展示
            if (animationKey == AnimationKey.BOTTOM) {
                // For example, a product that has announcements never gets a new BOTTOM view, even
                // though the other keys still load.
                if (viewModel.productPackStruct?.announcements != null ||
                    viewModel.productPackStruct?.unavailableInfo?.text != null ||
                    viewModel.productPackStruct?.creator != null ||
                    viewModel.productPackStruct?.lynxCreatorModule != null
                ) {
                    return
                }
            }
            // 加载 lynx
            val enterParam = viewModel.enterParam
            // The HashMap copy constructor makes a new map, so the page keys added below do not
            // change enterParam's own trackParams.
            val param = enterParam?.trackParams?.let { HashMap<String, Any?>(it) } ?: HashMap<String, Any?>()
            //页面自己的参数
            param["pdp_unique_id"] = viewModel.pageName
            param["page_name"] = "product_detail"
            //url

            val url = popUpBottomSheetData.url ?: return
            //设置show
            if (animationKey == AnimationKey.BOTTOM) {
                view?.let { ViewHookHelper.hookSetContainerVisibility(4, it) }
            } else {
                view?.let { ViewHookHelper.hookSetContainerVisibility(0, it) }
            }
            //初始 sparkContext
            val sparkContext = SparkContext().apply {
                LJJLIIIJL(url)
                LJJJLL("trackParams", param.toJson())
                LJJJJLI(
                    LynxPopUpCallbacks(
                        popUpBottomSheetData,
                        animationKey,
                        this@PdpPopUpManager,
                        view
                    )
                )
                LJJJJLL(
                    PetSlideInAlternateAnimation(
                        animationKey,
                        this@PdpPopUpManager,
                        view,
                        function
                    )
                )
            }
            val sparkView = LynxViewFactory(context, sparkContext).createView(false)
            val sparkViewContext = sparkView.sparkContext
            if (sparkViewContext != null) {
                // When the created view has a context exposing HybridContext, viewModel is
                // registered there under the PdpViewModel class.
                val sparkContextHybrid = sparkViewContext.getService(HybridContext::class.java)
                if (sparkContextHybrid != null) {
                    sparkContextHybrid.registerInstanceOnce(
                        PdpViewModel::class.java,
                        viewModel
                    )
                }
            }
            // The view is loaded and registered even when view is null, in which case it is never
            // attached.
            sparkView.loadUrl()

            view?.addView(
                sparkView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Registering under the key makes later calls with the same key take the update or
            // replace branch above.
            lynxPopUps.put(animationKey, sparkView)
        }

    }
}

/*
 * Picks between the single-button layout and the left/right pair by whether the bound
 * PlaceOrderButtonVo has any doubleButtonInfo entries. bind sets visibility, styles each button
 * through applyButtonState, fills its text through bindButtonText, and wires clicks that report
 * first and then emit this view on prePlaceVm.onBtnClick. bindButtonText may start a
 * CountdownTimerHolder that rewrites the button text as time runs down; bind and
 * onDetachedFromWindow both cancel those timers. Bill info is requested from prePlaceVm only while
 * its loaded flag is false.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shows one button or a left/right pair; every countdown timer started by a bind is held until cancelled.
 */
class PlaceOrderButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Only the most recently started timer. With both buttons counting down it points to the right
     * button's timer, because the left button is bound first.
     */
    private var countdownTimer: CountdownTimerHolder? = null

    /**
     * Holds every timer started since the last bind, so cancelling through this list also reaches
     * the left button's timer that countdownTimer no longer points to.
     */
    private val activeCountdownTimers = mutableListOf<CountdownTimerHolder>()

    /**
     * Resolved on first use, after init has inflated the layout into this view.
     */
    val singleButton: TuxButton by lazy { findViewById<TuxButton>(R.id.single_button) }

    private val doubleButtonContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.double_button_container) }
    val leftButton: TuxButton by lazy { findViewById<TuxButton>(R.id.left_button) }
    val rightButton: TuxButton by lazy { findViewById<TuxButton>(R.id.right_button) }


    /**
     * Inflates R.layout.avd attached to this view; the layout must contain the ids looked up by
     * the lazy fields above.
     */
    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.avd, this, true)
    }

    fun bind(
        data: PlaceOrderButtonVo,
        prePlaceVm: OspBottomViewModel,
        placeVm: OrderSubmitAssemViewModel,
    ) {
        // Stops the previous bind's timers first, so an old countdown cannot overwrite the text
        // this bind is about to set.
        countdownTimer?.cancel()
        activeCountdownTimers.forEach { it.cancel() }
        activeCountdownTimers.clear()
        // A null generalInfo counts as disabled and goes to the hiding branch at the end.
        if (data.generalInfo?.enabled == true) {
            val doubleButton = data.doubleButtonInfo
            // Both a null list and an empty list lead to the single-button layout, and the whole
            // data object then styles that button.
            if (doubleButton.isNullOrEmpty()) {
                // 以下是单按钮逻辑
                ViewUtils.setVisibility(View.GONE, doubleButtonContainer)
                ViewUtils.setVisibility(View.VISIBLE, singleButton)
                applyButtonState(singleButton, data)

                // While prePlaceVm is loading, the text and the bill load are skipped, but
                // styling, visibility and the click listener below are still applied.
                if (!prePlaceVm.isLoading) {
                    bindButtonText(singleButton, data.buttonText, false, placeVm)
                    prePlaceVm.payIcon = false
                    // The current placeVm state and this view are handed to loadBillInfo.
                    if (!prePlaceVm.isBillLoaded) {
                        placeVm.withState { state ->
                            prePlaceVm.loadBillInfo(state, placeVm, this@PlaceOrderButtonGroupView)
                        }
                    }
                }
                ViewUtils.setClickListener({
                    PrePlaceOrderReportManager.reportOnOrderBtnClick(
                        prePlaceVm,
                        PrePlaceOrderStayPageStatus.LOG_STATUS_IN_STAY,
                        "single_button"
                    )
                    // payIcon becomes true on click, the reverse of the false set when the text is
                    // bound.
                    prePlaceVm.payIcon = true
                    prePlaceVm.onBtnClick.onNext(this@PlaceOrderButtonGroupView)
                }, singleButton)
            } else {
                // 以下是多按钮逻辑
                if (prePlaceVm.isLoading) {
                    // Returns before any visibility change, so the views keep the previous bind's
                    // layout; the timers cancelled above stay cancelled.
                    return
                }

                ViewUtils.setVisibility(View.GONE, singleButton)
                ViewUtils.setVisibility(View.VISIBLE, doubleButtonContainer)

                // Each side takes the first entry with the matching buttonType. A missing side
                // gives null, and applyButtonState and bindButtonText then return without touching
                // that button.
                val leftInfo = doubleButton.firstOrNull { it.buttonType == FeedItemType.DOUBLE_LEFT }
                val rightInfo = doubleButton.firstOrNull { it.buttonType == FeedItemType.DOUBLE_RIGHT }

                applyButtonState(leftButton, leftInfo)
                bindButtonText(leftButton, leftInfo?.buttonText, true, placeVm)
                // Stored after bindButtonText so the click handler can read back the label the
                // button shows as its pay-method tag; an absent entry reads as an empty string.
                prePlaceVm.extras["tag_text"] = leftButton.text

                ViewUtils.setClickListener({
                    val tagText = prePlaceVm.extras["tag_text"]?.toString() ?: ""
                    PrePlaceOrderReportManager.reportOnPayMethodClick(
                        prePlaceVm,
                        placeVm,
                        tagText
                    )
                    // Only the left button sets the pay method, and it does so before the
                    // order-button report and onBtnClick.
                    placeVm.setOrderPayMethod(tagText)
                    PrePlaceOrderReportManager.reportOnOrderBtnClick(
                        prePlaceVm,
                        PrePlaceOrderStayPageStatus.LOG_STATUS_IN_STAY,
                        "double_button"
                    )
                    prePlaceVm.onBtnClick.onNext(this@PlaceOrderButtonGroupView)
                }, leftButton)

                applyButtonState(rightButton, rightInfo)
                bindButtonText(rightButton, rightInfo?.buttonText, false, placeVm)

                ViewUtils.setClickListener({
                    // The right button reports under the same single_button label as the single
                    // layout.
                    PrePlaceOrderReportManager.reportOnOrderBtnClick(
                        prePlaceVm,
                        PrePlaceOrderStayPageStatus.LOG_STATUS_IN_STAY,
                        "single_button"
                    )
                    prePlaceVm.onBtnClick.onNext(this@PlaceOrderButtonGroupView)
                }, rightButton)
                if (!prePlaceVm.isDoubleButtonBillLoaded) {
                    placeVm.withState { state -> prePlaceVm.loadDoubleButtonBillInfo(state) }
                }
            }
        } else {
            // INVISIBLE keeps the single button's layout space, while the container is hidden
            // through ViewVisibilityUtils.
            singleButton?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
            doubleButtonContainer?.let { ViewVisibilityUtils.hideView(it) }
        }
    }

    fun bindButtonText(
        button: TuxButton,
        buttonText: ButtonState?,
        isFirstLineLarge: Boolean,
        placeVm: OrderSubmitAssemViewModel,
    ) {
        // Without text data the button keeps whatever it showed before, and no timer is started.
        buttonText ?: return
        val firstLine = buttonText.text
        // Set first, so an early return for an expired promotion still leaves the plain first line
        // on the button.
        button.text = firstLine
        val mainTextSpan = buttonText.richText?.let { richText ->
            RichTextBuilder(button, "order_submit_recommend_payment_button")
                .apply { render(richText) }
                .spannableText
        }
        // The main text is firstLine when present, otherwise the rendered richText, otherwise
        // empty. The rendered span is ignored whenever firstLine is non-null.
        val finalMainText = SpannableStringBuilder().apply {
            if (firstLine != null) {
                append(firstLine)
            } else if (mainTextSpan != null) {
                append(mainTextSpan)
            }
        }
        val subtext = buttonText.subtext
        val sellingText = subtext?.contentRichText?.let { richText ->
            RichTextBuilder(button, "order_submit_recommend_payment_button")
                .apply { render(richText) }
                .spannableText
        }
        // Two lines with tight spacing and no ellipsis, so the selling-point line fits under the
        // main text.
        button.maxLines = 2
        button.setLineSpacing(0f, 0.7f)
        button.ellipsize = null
        button.isSingleLine = false
        // The end time is an absolute time in milliseconds, compared with the wall clock. Example:
        // an end 90000 ms ahead gives 90000, which is shown and counted down; an end 5000 ms past
        // gives -5000, and the method returns. With no end time the value is negative, but the
        // check needs a non-null end, so the text is still built.
        val countdownInMills = subtext?.promotionUsableEndTime ?: 0L
        val remainingTimeMills = countdownInMills - System.currentTimeMillis()
        if (subtext?.promotionUsableEndTime != null && remainingTimeMills < 0L) {
            return
        }

        // Without a view context, fall back to the application context of the dependency service
        val context = button.context ?: run {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                EcomServiceLocator.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                EcomServiceLocator.ensureInit()
                service = EcomServiceLocator.provider.getService(IApplicationDependencyService::class.java)
            }
            (service as IApplicationDependencyService).applicationContext
        }

        // remainingTime is passed only when it is strictly positive. This first build is the only
        // one given the rich spans and isFirstLineCenter; the timer ticks rebuild with
        // mainTextSpan alone.
        button.text = SellingPointTextBuilder.buildText(
            context = context,
            firstLine = firstLine,
            sellingPoint = subtext?.content,
            remainingTime = if (remainingTimeMills > 0L) remainingTimeMills else null,
            buttonStyle = buttonText.buttonStyle,
            icon = subtext?.icon,
            countdownRichTextSpan = { richText ->
                RichTextBuilder(button, "order_submit_recommend_payment_button")
                    .apply { render(richText) }
                    .spannableText
            },
            mainTextSpan = finalMainText,
            isFirstLineCenter = isFirstLineLarge,
            sellingTextSpan = sellingText,
        )
        val promotionUsableEndTime = subtext?.promotionUsableEndTime
        if (promotionUsableEndTime != null) {
            // Each timer is recorded in both countdownTimer and activeCountdownTimers before it
            // starts, so bind and onDetachedFromWindow can reach it.
            val timer = CountdownTimerHolder()
            countdownTimer = timer
            activeCountdownTimers.add(timer)
            // The callback without an argument emits false on placeVm.onBillLoadStateChanged. The
            // trailing one receives the remaining time and rebuilds the text with the button's own
            // context.
            timer.start(promotionUsableEndTime, {
                placeVm.onBillLoadStateChanged.onNext(false)
            }) {
                button.text = SellingPointTextBuilder.buildText(
                    context = button.context,
                    firstLine = firstLine,
                    sellingPoint = subtext?.content,
                    remainingTime = it,
                    buttonStyle = buttonText.buttonStyle,
                    icon = subtext?.icon,
                    mainTextSpan = finalMainText,
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels and forgets every timer, so no callback keeps rewriting button text or emitting
        // on placeVm after the view leaves the window.
        countdownTimer?.cancel()
        activeCountdownTimers.forEach { it.cancel() }
        activeCountdownTimers.clear()
    }

    companion object {
        /**
         * A null buttonInfo changes nothing. A null background skips size, height and colours but
         * still applies the enabled, click-when-disabled and loading state from buttonInfo.
         */
        @JvmStatic
        fun applyButtonState(boldButton: TuxButton, buttonInfo: PlaceOrderButtonVo?) {
            buttonInfo ?: return
            buttonInfo.background?.apply {
                boldButton.buttonSize = size
                val boldButtonLp = boldButton.layoutParams
                // The height falls back to 48 dp converted to pixels when the background gives
                // none, and the layout params are applied again after the change.
                boldButtonLp.height = height ?: DimensionUtils.dpToPx(48)
                ViewUtils.applyLayoutParams(boldButton, boldButtonLp)
                // Colours are picked each time the listener runs, not now: gradientColor when
                // enabled and disableGradientColor otherwise, with each start and end colour
                // applied only if present. Color.parseColor throws IllegalArgumentException on a
                // string it cannot parse, such as a malformed hex code.
                boldButton.setOnVariantChangedListener {
                    if (isEnabled) {
                        gradientColor?.startColor?.let {
                            setButtonColor(
                                Color.parseColor(it)
                            )
                        }
                        gradientColor?.endColor?.let {
                            setButtonColor(
                                Color.parseColor(it),
                                TuxButton.ButtonColorTransitionType.END_COLOR
                            )
                        }
                    } else {
                        disableGradientColor?.startColor?.let {
                            setButtonColor(
                                Color.parseColor(it)
                            )
                        }
                        disableGradientColor?.endColor?.let {
                            setButtonColor(
                                Color.parseColor(it),
                                TuxButton.ButtonColorTransitionType.END_COLOR
                            )
                        }
                    }
                }
            }
            boldButton.isEnabled = buttonInfo.isEnable
            // Passes false, where PlaceOrderSingleButtonView.bind passes true.
            boldButton.setSupportClickWhenDisable(false)
            boldButton.setLoading(buttonInfo.inLoading)
        }
    }
}

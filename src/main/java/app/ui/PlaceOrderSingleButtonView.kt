/*
 * Renders one order button whose face is either a theme-dependent image or text with an optional
 * selling point and countdown, chosen by whether imageInfo is set. bind sizes and enables the
 * button and sets the loading state through setButtonLoadingStatus. It fills content only when
 * prePlaceVm is not loading and asks prePlaceVm for bill info while that is not loaded. One
 * countdownTask is kept; it is cancelled at the start of bind and on detach. The click listener
 * only emits this view on prePlaceVm.onBtnClick.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

class PlaceOrderSingleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {
    val singleButton: TuxButton by lazy { findViewById<TuxButton>(R.id.single_button) }
    private val buttonImage: SmartImageView by lazy { findViewById<SmartImageView>(R.id.button_image) }
    private val buttonViewStub: ViewStub? by lazy { findViewById<ViewStub>(R.id.button_view_stub) }
    /**
     * Created from the stub the first time loading is shown while the skeleton switch is on, then
     * reused.
     */
    private var loadingView: LoadingView? = null
    private var countdownTask: CountdownTimerHolder? = null

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.b34, this, true)
    }

    private fun setButtonLoadingStatus(isLoading: Boolean) {
        if (SaasAbUtils.isSubmitButtonSkeletonEnabled()) {
            // Inflation happens only while loadingView is null, and a ViewStub can be inflated
            // only once, so later calls reuse the view created here.
            if (loadingView == null && isLoading) {
                loadingView = buttonViewStub?.inflate() as? LoadingView
            }
            loadingView?.run {
                setLoading(isLoading)
                ViewUtils.setVisibility(if (isLoading) View.VISIBLE else View.GONE, this)
            }
        }
        // The button's own loading state is set whether or not the skeleton switch is on.
        singleButton.setLoading(isLoading)
    }


    private fun setDefaultButtonBackground(button: TuxButton) {
        // Applies fixed resource start and end colours on each variant change; used for the text
        // face.
        button.setOnVariantChangedListener {
            //样式兜底
            button.setButtonColor(
                ContextCompat.getColor(button.context, R.color.place_order_button_start),
                TuxButton.ButtonColorTransitionType.START_COLOR
            )
            button.setButtonColor(
                ContextCompat.getColor(button.context, R.color.place_order_button_end),
                TuxButton.ButtonColorTransitionType.END_COLOR
            )
        }
    }

    fun bind(
        data: PlaceOrderButtonVo,
        prePlaceVm: OspBottomViewModel,
        placeVm: OrderSubmitAssemViewModel,
    ) {
        // Stops the previous countdown so it cannot overwrite this bind's text.
        countdownTask?.cancel()
        val generalInfo = data.generalInfo
        if (generalInfo?.enabled == true) {
            ViewUtils.setVisibility(View.VISIBLE, singleButton)
            // Same size and height handling as applyButtonState in PlaceOrderButtonGroupView, but
            // no colours are set here.
            data.background?.apply {
                singleButton.buttonSize = size
                val boldButtonLp = singleButton.layoutParams
                boldButtonLp.height = height ?: DimensionUtils.dpToPx(48)
                ViewUtils.applyLayoutParams(singleButton, boldButtonLp)
            }
            singleButton.isEnabled = data.isEnable
            // Passes true, where applyButtonState in the group view passes false.
            singleButton.setSupportClickWhenDisable(true)
            // payIcon starts false and becomes true only when the image branch below runs.
            prePlaceVm.payIcon = false
            setButtonLoadingStatus(prePlaceVm.isLoading)
            // While loading, the content and the bill load are skipped and the text is cleared in
            // the else branch; the click listener is still attached.
            if (!prePlaceVm.isLoading) {
                data.imageInfo?.let { imageInfo ->
                    countdownTask?.cancel()
                    // The dark or light URL and icon are read once here from the current theme.
                    val url = if (ThemeUtils.isDarkMode(context)) imageInfo.darkUrl else imageInfo.lightUrl
                    val imageModel = ImageUrlModel(listOf(url))
                    val req = ImageLoader.createRequest(imageModel)
                    req.target = buttonImage
                    ViewUtils.loadImage(req)
                    val iconRes = if (ThemeUtils.isDarkMode(context)) imageInfo.darkIconRes else imageInfo.lightIconRes
                    singleButton.setOnVariantChangedListener { iconRes?.let { setButtonColor(it) } }
                    singleButton.setOnVariantChangedListener(null)
                    ViewVisibilityUtils.showView(buttonImage)
                    // 0 is the same value used below when no start icon is given, so the image
                    // face has no start icon.
                    singleButton.setButtonStartIcon(0)
                    prePlaceVm.payIcon = true
                }
                    ?: run {
                        ViewVisibilityUtils.hideView(buttonImage)
                        val buttonText = data.buttonText
                        if (buttonText != null) {
                            val firstLine = buttonText.text
                            singleButton.setText(firstLine)
                            singleButton.setButtonStartIcon(buttonText.startIconRes ?: 0)
                            val subtext = buttonText.subtext
                            if (subtext != null) {
                                singleButton.maxLines = 2
                                singleButton.setLineSpacing(0f, 0.8f)
                                val countdownInMills = subtext.promotionUsableEndTime ?: 0L
                                val remainingTimeMills = countdownInMills - System.currentTimeMillis()
                                // Continues when there is no end time or the remainder is not
                                // negative. Example: an end 30000 ms ahead gives 30000, shown as a
                                // countdown; an end 1000 ms past gives -1000, and only the plain
                                // first line set above remains, with no task started.
                                if (subtext.promotionUsableEndTime == null || remainingTimeMills >= 0L) {
                                    // Without a view context, fall back to the application context of the dependency service
                                    val context = singleButton.context ?: run {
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
                                    // The style comes from placeVm.billInfo rather than from data,
                                    // and no rich spans are passed. remainingTime is given only
                                    // when it is positive.
                                    singleButton.text = SellingPointTextBuilder.buildText(
                                        context = context,
                                        firstLine = firstLine,
                                        sellingPoint = subtext.content,
                                        remainingTime = if (remainingTimeMills > 0L) remainingTimeMills else null,
                                        buttonStyle = placeVm.billInfo?.ospPlaceOrderButton?.buttonStyle,
                                        icon = subtext.icon,
                                        countdownRichTextSpan = null,
                                        mainTextSpan = null,
                                        isFirstLineCenter = false,
                                        sellingTextSpan = null,
                                    )
                                    val promotionUsableEndTime = subtext.promotionUsableEndTime
                                    if (promotionUsableEndTime != null) {
                                        val task = CountdownTimerHolder()
                                        countdownTask = task
                                        // The callback without an argument emits false on
                                        // placeVm.onBillLoadStateChanged. The other one gets the
                                        // remaining time and rebuilds the text with the same
                                        // context as the first build.
                                        task.start(promotionUsableEndTime, {
                                            placeVm.onBillLoadStateChanged.onNext(false)
                                        }, {
                                            singleButton.text = SellingPointTextBuilder.buildText(
                                                context = context,
                                                firstLine = firstLine,
                                                sellingPoint = subtext.content,
                                                remainingTime = it,
                                                buttonStyle = placeVm.billInfo?.ospPlaceOrderButton?.buttonStyle,
                                                icon = subtext.icon,
                                            )
                                        })
                                    } else if (!firstLine.isNullOrBlank()) {
                                        // With no countdown and a non-blank first line, the start
                                        // icon set from startIconRes is removed again.
                                        singleButton.setButtonStartIcon(0)
                                    }
                                }
                            }
                        }
                        // The default colours are set whenever the text face is used, even when
                        // buttonText is null.
                        setDefaultButtonBackground(singleButton)
                    }
                // Requested only while not loading and not yet loaded, with this view passed to
                // loadBillInfo.
                if (!prePlaceVm.isBillLoaded) {
                    placeVm.withState { state ->
                        prePlaceVm.loadBillInfo(state, placeVm, this@PlaceOrderSingleButtonView)
                    }
                }
            } else {
                singleButton.text = ""
            }
            // Attached whenever generalInfo is enabled, including while loading.
            ViewUtils.setClickListener({
                prePlaceVm.onBtnClick.onNext(this@PlaceOrderSingleButtonView)
            }, singleButton)
        } else {
            // INVISIBLE keeps the button's layout space, and the image is hidden as well, so
            // neither face shows.
            ViewUtils.setVisibility(View.INVISIBLE, singleButton)
            buttonImage?.let { ViewVisibilityUtils.hideView(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the countdown so its callbacks stop updating the text and emitting on placeVm
        // once the view is detached.
        countdownTask?.cancel()
    }
}

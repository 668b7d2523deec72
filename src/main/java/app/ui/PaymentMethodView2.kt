package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ecommerce.clicks.ClickActionListener
import app.ecommerce.clicks.NoticeClickListener
import app.ecommerce.clicks.OspClickListener
import app.tasks.ViewRunnable
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoOspSecondRefreshConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class PaymentMethodView2(context: Context) : LinearLayout(context, null, 0) {
    private var bindTextView: TuxTextView? = null
    private var radioView: CheckableView2? = null
    private var ivArrowView: TuxIconView? = null
    private var toolTipsIconView: TuxIconView? = null
    private var icNoticeView: TuxIconView? = null
    private var ccdcCardTipView: TuxTextView? = null
    private var iconEditView: TuxIconView? = null
    private var promotionLayout: LinearLayout? = null
    private var primaryLabelView: CardView? = null
    private var nameView: TuxTextView? = null
    private var serviceFeeInfoView: TuxTextView? = null
    private var extraInfoView: TuxTextView? = null
    private var payPromotionDiscountView: TuxTextView? = null
    private var switchButtonView: CheckableView? = null
    private var switchButtonTokoView: CheckableView? = null
    private var iconsContainer: LinearLayout? = null
    private var paymentHintContainer: LinearLayout? = null
    var subTitleContent: ECRichText? = null
    var getBindUrl: Function2<PaymentMethod, Function1<String, Unit>, Unit>? = null
    private var hasSubPaymentMethods = false
    var onCheckedListener: Function1<String, Unit> = AFwS247S0000000_18.`get$arr$`(736)
    private val mainHandlerLazy: LazyValue = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(701))
    private val rootView: View
    var useCcdcRadio = false

    var onPromotionClickListener: Function1<PaymentMethod, Unit> = AFwS247S0000000_18.`get$arr$`(737)
    var onInterestingFeePromotionClickListener: Function2<PaymentMethod, InterestFeePromotion, Unit>? = null
    var paySource: String? = null
    private val mainRunnable: Runnable
    private var checked = false
    private var shownPaymentHintNotification: Any? = null
    val useDefaultRadio: Boolean = true

    private fun getMainHandler(): Handler {
        return this.mainHandlerLazy.value as Handler
    }

    fun setUseDefaultRadio(z: Boolean) {
        if (z) {
            updateSwitchVisibility(false)
        } else {
            hideView(this.rootView.findViewById(R.id.s0c))
            updateSwitchVisibility(true)
        }
    }

    private fun setSwitchChecked(z: Boolean) {
        switchButtonFromXml.setChecked(z)
        switchButtonTokoFromXml.setChecked(z)
        if (switchButtonFromXml.getVisibility() == 0 || switchButtonTokoFromXml.getVisibility() == 0) {
            paymentLogger?.logSwitchState(this.paymentMethod?.getTypeName(), z)
        }
    }

    var paymentLogger: PaymentLogger? = null
    var paymentViewModel: PaymentViewModel? = null
    var trackParams: HashMap<String, Any?>? = null
    var saleRegion: String? = null
    var alwaysShowPaymentTips = false

    var style: ButtonStyle? = null
        set(buttonStyle) {
            field = buttonStyle
            if (buttonStyle == ButtonStyle.TOKO_STYLE) {
                tvBindFromXml.setTextColorRes(R.attr.dk)
                this.radioFromXml.setColors(
                    ColorParser.resolveColor(R.attr.dk, getContext()),
                    ColorParser.resolveColor(R.attr.za, getContext())
                )
            }
        }

    fun setChecked(z: Boolean) {
        checked = z
        radioFromXml.setChecked(z)
        setSwitchChecked(z)
        updateToolTips()
        updateTipText()
        if (!z && PaymentPromotionConfig.isExtraPromotionFlow(this.paymentMethod?.id)) {
            this.paymentMethod?.chooseSave = null
        }
        updateServiceFeeInfo(null)
        updatePayPromotionDiscount()
    }

    fun updateToolTips() {
        val paymentMethod = this.paymentMethod
        val paymentViewModel = paymentViewModel
        if (PipoBnplHelper.isCreditPromotionAvailable(paymentMethod, paymentViewModel?.paymentMethodsData)) {
            ViewVisibility4.setVisibility(0, icToolTipsFromXml)
            ViewUtils5.setThrottledClickListener(OspClickListener(this, 172, 42), icToolTipsFromXml)
            return
        }
        hideView(icToolTipsFromXml)
    }

    fun updateTipText() {
        val paymentMethod = this.paymentMethod
        if (paymentMethod != null && paymentMethod.isStatusUnavailable()) {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.ydl))
            val textView = this.rootView.findViewById<TextView>(R.id.ydl)
            val paymentMethod3 = this.paymentMethod
            textView.setText(paymentMethod3?.installationTips)
            val paymentTip2 = this.paymentMethod?.paymentTip
            if (paymentTip2 != null) {
                val resolveTextColor = PaymentTip.resolveTextColor(paymentTip2, ThemeUtils.getThemeMode(getContext()))
                if (resolveTextColor != null) {
                    this.rootView.findViewById<TextView>(R.id.ydl).setTextColor(resolveTextColor)
                }
            }
            return
        }
        val paymentMethod2 = this.paymentMethod
        if (paymentMethod2 != null && PaymentAppealHelper.isAppealable(paymentMethod2)) {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.ydl))
            this.rootView.findViewById<TuxTextView>(R.id.ydl).setTextColorRes(R.attr.tq)
            this.rootView.findViewById<TextView>(R.id.ydl)
                .setText(PaymentAppealHelper.buildAppealText(paymentMethod2, getContext(), AwS412S0200000_18(this, paymentMethod2, 181)))
            this.rootView.findViewById<TextView>(R.id.ydl).setMovementMethod(LinkMovementMethod.getInstance())
            return
        }
        val paymentTip: PaymentTip? = if (SettingsManager.getInstance().getBooleanValue("ec_pipo_enable_regenerate_tips", true)) {
            paymentViewModel?.getPaymentTip(this.paymentMethod)
        } else {
            this.paymentMethod?.paymentTip
        }
        // Unchecked methods only show their tip when unavailable, forced, or marked to show by default
        val showTip = this.checked ||
            this.paymentMethod?.availability?.isAvailable == false ||
            this.alwaysShowPaymentTips ||
            this.paymentMethod?.paymentTip?.showDescriptionDefault == true
        if (paymentTip != null && showTip && StringDecoder.isNotEmpty(paymentTip.tips) &&
            EventBus.getDefault().getStickyEvent(EcInstallmentPlanViewAllClickEvent::class.java) == null
        ) {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.ydl))
            this.rootView.findViewById<TextView>(R.id.ydl).setText(paymentTip.tips)
            val resolveTextColor2 = PaymentTip.resolveTextColor(paymentTip, ThemeUtils.getThemeMode(getContext()))
            if (resolveTextColor2 != null) {
                this.rootView.findViewById<TextView>(R.id.ydl).setTextColor(resolveTextColor2)
                return
            } else {
                this.rootView.findViewById<TuxTextView>(R.id.ydl).setTextColorRes(R.attr.un)
                return
            }
        }
        val paymentMethod5 = this.paymentMethod
        val paymentViewModel2 = paymentViewModel
        if (PipoBnplHelper.isCreditPromotionAvailable(paymentMethod5, paymentViewModel2?.paymentMethodsData)) {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.ydl))
            if (paymentTip != null) {
                val resolveTextColor3 = PaymentTip.resolveTextColor(paymentTip, ThemeUtils.getThemeMode(getContext()))
                if (resolveTextColor3 != null) {
                    this.rootView.findViewById<TextView>(R.id.ydl).setTextColor(resolveTextColor3)
                } else {
                    this.rootView.findViewById<TuxTextView>(R.id.ydl).setTextColorRes(R.attr.un)
                }
            }
            val priceStr = paymentViewModel?.paymentMethodsData?.creditInfo?.creditBalanceAmount?.priceStr
            val expireText = paymentViewModel?.paymentMethodsData?.creditInfo?.buildExpireText(getContext())
            if (StringDecoder.isNotEmpty(priceStr)) {
                val suffix = if (StringDecoder.isNotEmpty(expireText)) {
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append(" (")
                            .append(expireText).append(')')
                    )
                } else {
                    ""
                }
                this.rootView.findViewById<TextView>(R.id.ydl).setText(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(priceStr).append(suffix)))
                return
            }
            hideView(this.rootView.findViewById(R.id.ydl))
            return
        }
        hideView(this.rootView.findViewById(R.id.ydl))
    }

    fun updateSwitchVisibility(z: Boolean) {
        if (!z) {
            hideView(this.rootView.findViewById(R.id.w6d))
            hideView(this.rootView.findViewById(R.id.w6e))
        } else if (style == ButtonStyle.TOKO_STYLE) {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.w6e))
        } else {
            ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.w6d))
        }
    }

    fun updateServiceFeeInfo(bool: Boolean?) {
        val interestFeeDesc = this.paymentMethod?.getInterestFeeDesc()
        if (interestFeeDesc != null) {
            this.serviceFeeInfoFromXml.setText(interestFeeDesc)
            ViewVisibility4.setVisibility(0, this.serviceFeeInfoFromXml)
            ViewVisibility4.setVisibility(0, this.promotionLayoutFromXml)
        } else {
            hideView(this.serviceFeeInfoFromXml)
        }
        var promotionDesc: String? = if (this.checked && this.iconEditFromXml.getVisibility() == 0) {
            this.paymentMethod?.getPromotionEditDesc()
        } else {
            this.paymentMethod?.getPromotionDesc(this.checked)
        }
        if (promotionDesc == null || !StringDecoder.isNotEmpty(promotionDesc)) {
            promotionDesc = this.paymentMethod?.extraInfo
        }
        if (promotionDesc != null && promotionDesc.length > 0) {
            ViewVisibility4.setVisibility(0, this.extraInfoFromXml)
            ViewVisibility4.setVisibility(0, this.promotionLayoutFromXml)
            PipoBnplHelper.bindPromotionText(promotionDesc, getContext(), this.extraInfoFromXml, this.checked, 1, this.paymentMethod, AwS580S0100000_18(this, 979))
        } else {
            hideView(this.extraInfoFromXml)
        }
        PipoBnplHelper.bindInterestFeePromotion(this.paymentMethod, this.checked, this.serviceFeeInfoFromXml, this.promotionLayoutFromXml, null, this.onInterestingFeePromotionClickListener)
        PipoBnplHelper.updatePromotionVisibility(
            this.paymentMethod, 1, this.extraInfoFromXml, this.serviceFeeInfoFromXml, this.promotionLayoutFromXml, null,
            this.primaryLabelFromXml, paymentViewModel = this.paymentViewModel, promotionFlag = bool
        )
    }

    var extraInfoFromXml: TuxTextView
        get() = extraInfoView ?: findViewById<TuxTextView>(R.id.h4_).also { extraInfoView = it }
        set(view) {
            extraInfoView = view
        }

    fun updatePayPromotionDiscount() {
        if (this.checked && this.iconEditFromXml.getVisibility() != 0) {
            val payDiscountText = CreditEligibility.getPayDiscountText(this.paymentMethod)
            if (payDiscountText != null && payDiscountText.length > 0) {
                this.payPromotionDiscountFromXml.setText(payDiscountText)
                ViewVisibility4.setVisibility(0, this.payPromotionDiscountFromXml)
                return
            }
        }
        hideView(this.payPromotionDiscountFromXml)
    }

    var icNoticeFromXml: TuxIconView
        get() = icNoticeView ?: findViewById<TuxIconView>(R.id.jf2).also { icNoticeView = it }
        set(view) {
            icNoticeView = view
        }

    var icToolTipsFromXml: TuxIconView
        get() = toolTipsIconView ?: findViewById<TuxIconView>(R.id.jf3).also { toolTipsIconView = it }
        set(view) {
            toolTipsIconView = view
        }

    var iconEditFromXml: TuxIconView
        get() = iconEditView ?: findViewById<TuxIconView>(R.id.jih).also { iconEditView = it }
        set(view) {
            iconEditView = view
        }

    var iconsContainerFromXml: LinearLayout
        get() = iconsContainer ?: findViewById<LinearLayout>(R.id.jps).also { iconsContainer = it }
        set(layout) {
            iconsContainer = layout
        }

    var ivArrowFromXml: TuxIconView
        get() = ivArrowView ?: findViewById<TuxIconView>(R.id.kq1).also { ivArrowView = it }
        set(view) {
            ivArrowView = view
        }

    var payPromotionDiscountFromXml: TuxTextView
        get() = payPromotionDiscountView ?: findViewById<TuxTextView>(R.id.phu).also { payPromotionDiscountView = it }
        set(view) {
            payPromotionDiscountView = view
        }

    var paymentHintContainerFromXml: LinearLayout
        get() = paymentHintContainer ?: findViewById<LinearLayout>(R.id.pil).also { paymentHintContainer = it }
        set(layout) {
            paymentHintContainer = layout
        }

    var primaryLabelFromXml: CardView
        get() = primaryLabelView ?: findViewById<CardView>(R.id.r5s).also { primaryLabelView = it }
        set(view) {
            primaryLabelView = view
        }

    var promotionLayoutFromXml: LinearLayout
        get() = promotionLayout ?: findViewById<LinearLayout>(R.id.rm9).also { promotionLayout = it }
        set(layout) {
            promotionLayout = layout
        }

    var radioFromXml: CheckableView2
        get() = radioView ?: findViewById<CheckableView2>(R.id.s0c).also { radioView = it }
        set(view) {
            radioView = view
        }

    var serviceFeeInfoFromXml: TuxTextView
        get() = serviceFeeInfoView ?: findViewById<TuxTextView>(R.id.u6x).also { serviceFeeInfoView = it }
        set(view) {
            serviceFeeInfoView = view
        }

    var switchButtonFromXml: CheckableView
        get() = switchButtonView ?: findViewById<CheckableView>(R.id.w6d).also { switchButtonView = it }
        set(view) {
            switchButtonView = view
        }

    var switchButtonTokoFromXml: CheckableView
        get() = switchButtonTokoView ?: findViewById<CheckableView>(R.id.w6e).also { switchButtonTokoView = it }
        set(view) {
            switchButtonTokoView = view
        }

    var tvBindFromXml: TuxTextView
        get() = bindTextView ?: findViewById<TuxTextView>(R.id.yba).also { bindTextView = it }
        set(view) {
            bindTextView = view
        }

    var tvCcdcCardTipFromXml: TuxTextView
        get() = ccdcCardTipView ?: findViewById<TuxTextView>(R.id.ybh).also { ccdcCardTipView = it }
        set(view) {
            ccdcCardTipView = view
        }

    var tvNameFromXml: TuxTextView
        get() = nameView ?: findViewById<TuxTextView>(R.id.yd5).also { nameView = it }
        set(view) {
            nameView = view
        }

    var paymentMethod: PaymentMethod? = null
        set(paymentMethod) {
            field = paymentMethod
            val subPaymentMethods = paymentMethod?.subPaymentMethods
            hasSubPaymentMethods = !(subPaymentMethods == null || subPaymentMethods.isEmpty())
            if (SettingsManager.getInstance().getBooleanValue("pipo_checkout_us_payment_view_layout_fix", true)) {
                val layout: ConstraintLayout = this.rootView.findViewById(R.id.pjk)
                val titleView: TuxTextView = this.rootView.findViewById(R.id.piv)
                titleView.setMaxLines(1)
                titleView.setEllipsize(TextUtils.TruncateAt.END)
                val layoutParams = titleView.getLayoutParams()
                val constraintParams = layoutParams as? ConstraintLayoutParams
                if (constraintParams != null) {
                    constraintParams.horizontalBias = 0.0f
                    constraintParams.horizontalChainStyle = 2
                    constraintParams.constrainedWidth = true
                }
                ViewUtils5.applyLayoutParams(titleView, constraintParams)
                // Chain the name with the trailing icons so a long name is ellipsized
                val constraintSet = ConstraintSetBuilder()
                constraintSet.cloneFrom(layout)
                constraintSet.connect(R.id.piv, 7, R.id.jf2, 6)
                constraintSet.connect(R.id.jf2, 7, R.id.jf3, 6)
                constraintSet.connect(R.id.jf3, 7, R.id.jih, 6)
                constraintSet.connect(R.id.jih, 6, R.id.jf3, 7)
                constraintSet.connect(R.id.jih, 7, R.id.phu, 6)
                constraintSet.applyTo(layout)
            }
            ViewUtils5.setThrottledClickListener(OspClickListener(this, 171, 42), this.rootView)
            val themedIconUrl = this.paymentMethod?.getIconUrlForTheme(ThemeUtils.getThemeMode(getContext()))
            val iconUrl = if (themedIconUrl == null || themedIconUrl.length == 0) " " else themedIconUrl
            val imageRequest = ImageLoader11.loadUrl(iconUrl)
            imageRequest.placeholder = ThemeAttrResolver2.resolve(R.attr.c6, getContext())
            imageRequest.targetView = this.rootView.findViewById<ImageView>(R.id.pit)
            ViewUtils5.loadImage(imageRequest)
            val smartImageView: SmartImageView = this.rootView.findViewById(R.id.pit)
            val circleOptionsBuilder = CircleOptionsBuilder()
            circleOptionsBuilder.ratio = ViewVisibility4.dpToPx(2.0f, getContext())
            smartImageView.setCircleOptions(CircleOptions2(circleOptionsBuilder))
            ViewUtils5.setImageAlpha(this.rootView.findViewById<SmartImageView>(R.id.pit), 1.0f)
            this.rootView.findViewById<TextView>(R.id.piv).setText(this.paymentMethod?.displayName)
            this.rootView.findViewById<TuxTextView>(R.id.piv).setTextColorRes(R.attr.a0r)
            val subDisplayName = this.paymentMethod?.subDisplayName
            if (subDisplayName != null) {
                ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.vv1))
                if (subTitleContent != subDisplayName) {
                    subTitleContent = subDisplayName
                    RichTextViews.bindRichText(this.rootView.findViewById<TextView>(R.id.vv1), subDisplayName, "payment_sub_title", null)
                }
            } else {
                hideView(this.rootView.findViewById(R.id.vv1))
                subTitleContent = null
            }
            this.rootView.setEnabled(true)
            val z = PaymentMethodHelper.isSeparateCardBindAllowed(this.paymentMethod?.id)
            val isCardEntry = this.paymentMethod?.id == "pm_pi_ccdc_all" || CciPaymentHelper.isCciAllId(this.paymentMethod?.id) || z
            if (isCardEntry && !this.useCcdcRadio) {
                hideView(this.radioFromXml)
                ViewVisibility4.setVisibility(0, this.ivArrowFromXml)
            } else {
                val method = this.paymentMethod
                if (method != null && method.hasMissingElements()) {
                    hideView(this.radioFromXml)
                    ViewVisibility4.setVisibility(0, this.ivArrowFromXml)
                } else {
                    val paymentViewModel = paymentViewModel
                    if (paymentViewModel == null || !paymentViewModel.shouldShowSubPayment(this.paymentMethod)) {
                        ViewVisibility4.setVisibility(0, this.radioFromXml)
                        hideView(this.ivArrowFromXml)
                    } else {
                        hideView(this.radioFromXml)
                        ViewVisibility4.setVisibility(0, this.ivArrowFromXml)
                    }
                }
            }
            val availability = this.paymentMethod?.availability
            if (availability != null) {
                if (availability.isAvailable == false) {
                    this.rootView.findViewById<TuxTextView>(R.id.piv).setTextColorRes(R.attr.a0z)
                    ViewUtils5.setImageAlpha(this.rootView.findViewById<SmartImageView>(R.id.pit), 0.3f)
                    ViewUtils5.setTextAlpha(this.rootView.findViewById<TuxTextView>(R.id.yba), 0.3f)
                    this.rootView.setEnabled(false)
                    this.rootView.findViewById<CheckableView2>(R.id.s0c).setEnabled(false)
                    ViewUtils5.setTextAlpha(this.rootView.findViewById<TuxTextView>(R.id.vv1), 0.3f)
                } else {
                    this.rootView.findViewById<TuxTextView>(R.id.piv).setTextColorRes(R.attr.a0r)
                    ViewUtils5.setImageAlpha(this.rootView.findViewById<SmartImageView>(R.id.pit), 1.0f)
                    ViewUtils5.setTextAlpha(this.rootView.findViewById<TuxTextView>(R.id.yba), 1.0f)
                    this.rootView.setEnabled(true)
                    this.rootView.findViewById<CheckableView2>(R.id.s0c).setEnabled(true)
                    ViewUtils5.setTextAlpha(this.rootView.findViewById<TuxTextView>(R.id.vv1), 1.0f)
                }
            }
            val bindInfo = this.paymentMethod?.bindInfo
            if (bindInfo == null) {
                hideView(this.rootView.findViewById(R.id.yba))
                hideView(this.rootView.findViewById(R.id.ybb))
            } else {
                val buttonText: String? = bindInfo.buttonText
                if (!StringDecoder.isNotEmpty(buttonText) || buttonText == null) {
                    hideView(this.rootView.findViewById(R.id.yba))
                } else {
                    hideView(this.radioFromXml)
                    ViewVisibility4.setVisibility(0, this.ivArrowFromXml)
                    ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.yba))
                    this.rootView.findViewById<TextView>(R.id.yba).setText(buttonText)
                    val method = this.paymentMethod
                    if (method != null && !method.isUnavailable()) {
                        val bindButton: View = this.rootView.findViewById(R.id.yba)
                        ViewUtils5.setThrottledClickListener(OspClickListener(this, 173, 42), bindButton)
                    }
                }
                val note: String? = bindInfo.note
                if (StringUtils.hasContent(note)) {
                    val method = this.paymentMethod
                    if ((method == null || !method.isStatusUnavailable()) && note != null) {
                        ViewVisibility4.setVisibility(0, this.rootView.findViewById(R.id.ybb))
                        this.rootView.findViewById<TextView>(R.id.ybb).setText(note)
                    } else {
                        hideView(this.rootView.findViewById(R.id.ybb))
                    }
                } else {
                    hideView(this.rootView.findViewById(R.id.ybb))
                }
            }
            val explanationUrl: String? = this.paymentMethod?.explanationUrl
            val tooltipText: String? = this.paymentMethod?.paymentTooltip?.text
            if (StringDecoder.isNotEmpty(explanationUrl)) {
                val method = this.paymentMethod
                if (method != null) {
                    paymentLogger?.logNotice(method)
                }
                ViewVisibility4.setVisibility(0, icNoticeFromXml)
                ViewUtils5.setThrottledClickListener(ClickActionListener(this, explanationUrl, 10), icNoticeFromXml)
            } else if (StringDecoder.isNotEmpty(tooltipText)) {
                ViewVisibility4.setVisibility(0, icNoticeFromXml)
                ViewUtils5.setThrottledClickListener(NoticeClickListener(this, tooltipText, 1), icNoticeFromXml)
            } else {
                hideView(icNoticeFromXml)
            }
            this.updateToolTips()
            val paymentLabel = this.paymentMethod?.paymentLabel
            val labelFontColor: String? = this.paymentMethod?.getLabelFontColor(ThemeUtils.getThemeMode(getContext()))
            val labelBackgroundColor: String? = this.paymentMethod?.getLabelBackgroundColor(ThemeUtils.getThemeMode(getContext()))
            if (paymentLabel == null || paymentLabel.labelName == null || labelFontColor == null || labelBackgroundColor == null) {
                hideView(this.primaryLabelFromXml)
            } else {
                try {
                    ViewVisibility4.setVisibility(0, this.promotionLayoutFromXml)
                    ViewVisibility4.setVisibility(0, this.primaryLabelFromXml)
                    this.tvNameFromXml.setText(paymentLabel.labelName)
                    this.primaryLabelFromXml.setBackgroundTintList(ColorStateList.valueOf(ColorParser.parseColor(labelBackgroundColor)))
                    this.tvNameFromXml.setTextColor(ColorParser.parseColor(labelFontColor))
                } catch (e: Exception) {
                    hideView(this.primaryLabelFromXml)
                    ErrorReporter22.reportError(e.message)
                }
            }
            val methodId = this.paymentMethod?.id
            if (methodId != "pm_pi_ccdc_all" && methodId != null && methodId.startsWith("pm_pi_ccdc_", false) &&
                !PipoOspSecondRefreshConfigSettings.isSecondRefreshEnabled()
            ) {
                if (this.iconEditFromXml.getVisibility() == 8) {
                    val method = this.paymentMethod
                    if (method != null) {
                        paymentLogger?.logCcdcIcon(method)
                    }
                }
                val method = this.paymentMethod
                if (method != null && method.isSelectable) {
                    if (this.iconEditFromXml.getVisibility() == 8) {
                        val selectedMethod = this.paymentMethod
                        if (selectedMethod != null) {
                            paymentLogger?.logCcdcIcon(selectedMethod)
                        }
                    }
                    ViewVisibility4.setVisibility(0, this.iconEditFromXml)
                } else {
                    hideView(this.iconEditFromXml)
                }
            } else {
                hideView(this.iconEditFromXml)
            }
            this.tvCcdcCardTipFromXml.setMaxLines(2)
            bindTextOrHide(this.tvCcdcCardTipFromXml, this.paymentMethod?.ccdcCardTip, true)
            this.updateServiceFeeInfo(null)
            this.updatePayPromotionDiscount()
            this.updateTipText()
            PaymentMethodIconBinder.bindSubIcons(this.iconsContainerFromXml, this.paymentMethod)
            val selectedSubPaymentId: String? = paymentViewModel?.getBillingValue(this.paymentMethod?.id ?: "")
            val subPaymentLayout: ConstraintLayout = findViewById(R.id.vrj)
            if (this.hasSubPaymentMethods) {
                val id = this.paymentMethod?.id
                if (id != null && !id.startsWith("pm_pi_ccdc_", false) && !CciPaymentHelper.hasCciPrefix(this.paymentMethod?.id)) {
                    val subMethods = this.paymentMethod?.subPaymentMethods
                    if (subMethods != null) {
                        val selectedSubMethod = subMethods.firstOrNull { it.id == selectedSubPaymentId }
                        if (selectedSubMethod != null) {
                            ViewVisibility4.setVisibility(0, subPaymentLayout)
                            PaymentMethodIconBinder.bindSubPaymentIcon(subPaymentLayout, selectedSubMethod)
                            ViewUtils5.setThrottledClickListener(OspClickListener(this, 174, 42), subPaymentLayout)
                            return
                        }
                    }
                    hideView(subPaymentLayout)
                    return
                }
            }
            hideView(subPaymentLayout)
        }

    var paymentHintNotification: Any?
        get() = null
        set(obj) {
            if (HybridFlowOptConfig.isHybridFlowOptEnabled()) {
                if (obj != null && obj != this.shownPaymentHintNotification) {
                    ViewVisibility4.setVisibility(0, this.paymentHintContainerFromXml)
                    PaymentMethodIconBinder.bindHintContainer(this.paymentHintContainerFromXml)
                    this.shownPaymentHintNotification = obj
                } else if (this.paymentHintContainerFromXml.getVisibility() == 0 &&
                    this.paymentHintContainerFromXml.getChildCount() != 0
                ) {
                    ViewUtils5.removeAllChildViews(this.paymentHintContainerFromXml)
                    hideView(this.paymentHintContainerFromXml)
                }
            }
        }

    init {
        var layoutParams: ViewGroup.LayoutParams? = getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = -2
            layoutParams.width = -1
        } else {
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }
        setOrientation(1)
        ViewAttachTracker.track(this)
        setLayoutParams(layoutParams)
        setBackgroundColor(ThemeUtils.resolveAttrColor(R.attr.c2, getContext()))
        this.rootView = View.inflate(getContext(), R.layout.b35, this)
        this.radioFromXml.setBackground(null)
        this.mainRunnable = ViewRunnable(this, 157)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onInstallmentPlanViewAllClickEvent(event: EcInstallmentPlanViewAllClickEvent) {
        if (paymentMethod?.id == event.pmId) {
            hideView(this.rootView.findViewById(R.id.ydl))
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPaymentChooseSaveEvent(lt: PaymentChooseSaveEvent) {
        val str = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onPaymentChooseSaveEvent: ").append(lt.value))
        Logger16.log(str)
        getMainHandler().removeCallbacks(this.mainRunnable)
        ViewUtils5.postDelayed(10L, getMainHandler(), this.mainRunnable)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSubPaymentPromotionUIUpdateEvent(ha: SubPaymentPromotionUIUpdateEvent) {
        if (SettingsManager.getInstance().getBooleanValue("pipo_fix_payment_fragment_united_display", true) &&
            PaymentMethodMatcher.matches(ha.parentPaymentMethod, this.paymentMethod)
        ) {
            updateServiceFeeInfo(ha.promotionFlag)
        }
    }
}

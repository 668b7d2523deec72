/*
 * Renders one installment plan as a selectable card. The static binder fills in the plan
 * description, the detail lines, the promotion tags and the recommend badge, then sets the enabled
 * state and background from availability. Child views are looked up lazily and cached in private
 * fields. Selection lives in the container's selected flag. setChecked updates backgrounds and
 * text color, then rebinds the promotions and the description, because their selected texts, tick
 * icons and the APR line all read that flag. The plan, method and style flags are stored on the
 * view so that later setChecked calls can rebind without the caller passing them again.
 */
package app.ui

import Y.ACListenerS92S0300000_18
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBalanceAndInstallmentSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.AjS488S0200000_18

class InstallmentPlanView2(context: Context) : FrameLayout(context, null, 0) {
    private var planDescView: TuxTextView? = null
    private var promotionTagView: DividerFlowLayout? = null
    private var installmentPromotionView: TuxTextView? = null
    private var paymentServiceFeePromotionView: TuxTextView? = null
    private var interestFeePromotionView: TuxTextView? = null
    private var itemLinkTextView: TuxTextView? = null
    private var itemLinkView: LinearLayout? = null
    private var itemLinkIconView: TuxIconView? = null
    private var planExtraDescView: TuxTextView? = null
    private var promoView: TuxTextView? = null
    private var feeView: TuxTextView? = null
    private var aprDescView: TuxTextView? = null
    private var installmentPlanContainerView: ViewGroup? = null
    private var contentRootView: ViewGroup? = null
    private var recTagView: View? = null
    /**
     * bindInstallmentPlan writes paymentMethod, installmentPlan, useLightStyle and
     * useAltTextColor; setChecked, setDescription and setEnabled read them later, so they must be
     * assigned before any of those run.
     */
    private var paymentMethod: PaymentMethod? = null
    var installmentPlan: InstallmentPlan? = null
    /**
     * Only the checked text color reads this: when it is true and cashier standardization is
     * enabled, a checked plan keeps the default color.
     */
    private var fromPayment: Boolean = false
    private var useLightStyle: Boolean = false
    private var useAltTextColor: Boolean = false
    var installmentBreakdownIcons: Map<String, String>? = null
    var onInstallmentPromotionClickListener: ThreeArgCallback<PaymentMethod, InstallmentPlan, Boolean, Unit>? = null
    var onInterestingFeePromotionClickListener: ((PaymentMethod, InterestFeePromotion) -> Unit)? = null
    /**
     * If either newActivateFlowEnabled or displayInstallmentPlanWhenInactivated is true,
     * setChecked does nothing, so selection, background and rebinding stay as bindInstallmentPlan
     * left them.
     */
    var newActivateFlowEnabled: Boolean = false
    var displayInstallmentPlanWhenInactivated: Boolean = false
    /**
     * needShowBreakdownInsideInstallmentPlan gates the breakdown link row in setChecked;
     * showRecommendTag gates the recommend badge in bindInstallmentPlan.
     */
    var needShowBreakdownInsideInstallmentPlan: Boolean = true
    var showRecommendTag: Boolean = true

    init {
        // The layout must be attached here, before any getter runs, because every child getter
        // resolves its view through findViewById on this view.
        ViewExtensions.inflate(R.layout.ao1, this, true)
    }

    // Child views are looked up on first access and cached afterwards.
    var tvPlanDescFromXml: TuxTextView
        get() = planDescView ?: findViewById<TuxTextView>(R.id.ydm).also { planDescView = it }
        set(value) {
            // Assigning replaces the cached view, so later reads return the assigned view instead
            // of the one from the layout.
            planDescView = value
        }

    var promotionTagFromXml: DividerFlowLayout
        get() = promotionTagView ?: findViewById<DividerFlowLayout>(R.id.rmk).also { promotionTagView = it }
        set(value) {
            promotionTagView = value
        }

    var tvInstallmentPromotionFromXml: TuxTextView
        get() = installmentPromotionView ?: findViewById<TuxTextView>(R.id.ycr).also { installmentPromotionView = it }
        set(value) {
            installmentPromotionView = value
        }

    var tvPaymentServiceFeePromotion: TuxTextView
        get() = paymentServiceFeePromotionView
            ?: findViewById<TuxTextView>(R.id.ydj).also { paymentServiceFeePromotionView = it }
        set(value) {
            paymentServiceFeePromotionView = value
        }

    var tvInterestFeePromotionFromXml: TuxTextView
        get() = interestFeePromotionView ?: findViewById<TuxTextView>(R.id.ycs).also { interestFeePromotionView = it }
        set(value) {
            interestFeePromotionView = value
        }

    var tvItemLinkTextFromXml: TuxTextView
        get() = itemLinkTextView ?: findViewById<TuxTextView>(R.id.ycv).also { itemLinkTextView = it }
        set(value) {
            itemLinkTextView = value
        }

    var tvItemLinkFromXml: LinearLayout
        get() = itemLinkView ?: findViewById<LinearLayout>(R.id.yct).also { itemLinkView = it }
        set(value) {
            itemLinkView = value
        }

    var tvItemLinkIconFromXml: TuxIconView
        get() = itemLinkIconView ?: findViewById<TuxIconView>(R.id.ycu).also { itemLinkIconView = it }
        set(value) {
            itemLinkIconView = value
        }

    var tvPlanExtraDescFromXml: TuxTextView
        get() = planExtraDescView ?: findViewById<TuxTextView>(R.id.ydn).also { planExtraDescView = it }
        set(value) {
            planExtraDescView = value
        }

    var tvPromoFromXml: TuxTextView
        get() = promoView ?: findViewById<TuxTextView>(R.id.ydv).also { promoView = it }
        set(value) {
            promoView = value
        }

    var tvFeeFromXml: TuxTextView
        get() = feeView ?: findViewById<TuxTextView>(R.id.ycf).also { feeView = it }
        set(value) {
            feeView = value
        }

    /**
     * Unlike the other getters, tvAprDescFromXml, contentRoot and recTag are nullable, so every
     * caller checks for null before using them.
     */
    var tvAprDescFromXml: TuxTextView?
        get() = aprDescView ?: findViewById<TuxTextView>(R.id.yb5).also { aprDescView = it }
        set(value) {
            aprDescView = value
        }

    var installmentPlanContainerFromXml: ViewGroup
        get() = installmentPlanContainerView
            ?: findViewById<ViewGroup>(R.id.kev).also { installmentPlanContainerView = it }
        set(value) {
            installmentPlanContainerView = value
        }

    var contentRoot: ViewGroup?
        get() = contentRootView ?: findViewById<ViewGroup>(R.id.ej4).also { contentRootView = it }
        set(value) {
            contentRootView = value
        }

    var recTag: View?
        get() = recTagView ?: findViewById<View>(R.id.s6d).also { recTagView = it }
        set(value) {
            recTagView = value
        }

    fun setFromPayment(fromPayment: Boolean) {
        this.fromPayment = fromPayment
    }

    fun isContainerSelected(): Boolean {
        // The selected flag is the only record of selection: setChecked writes it, and the bind
        // methods read it to choose selected texts and tick icons.
        return installmentPlanContainerFromXml.isSelected
    }

    fun isPromotionTagVisible(): Boolean {
        // 0 is View.VISIBLE, so this is false for both invisible and gone.
        return promotionTagFromXml.visibility == 0
    }

    /**
     * Each text prefers the display plan's value and falls back to the plan's own value when the
     * display plan or that field is null. A rich description takes over the whole area: it is
     * bound into the extra-description view, promo and fee are hidden, and the method returns
     * before promo, fee or APR are set. For example, a display plan with a null richDesc and a
     * plan with richDesc set takes the rich path.
     */
    private fun setDescription(plan: InstallmentPlan) {
        val displayPlan = plan.displayInstallmentPlan
        val richDesc = displayPlan?.richDesc ?: plan.richDesc
        if (richDesc != null) {
            RichTextViews.bindRichText(tvPlanExtraDescFromXml, richDesc, "installment_plan", null)
            ViewVisibility.setVisibility(0, tvPlanExtraDescFromXml)
            ViewExtensions.hide(tvPromoFromXml)
            ViewExtensions.hide(tvFeeFromXml)
            return
        }
        val extraDescription = displayPlan?.extraDescription ?: plan.extraDescription
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        if (!TextUtils.isEmpty(extraDescription)) {
            ViewVisibility.setVisibility(0, tvPlanExtraDescFromXml)
            tvPlanExtraDescFromXml.text = extraDescription
        } else {
            ViewExtensions.hide(tvPlanExtraDescFromXml)
        }
        val promoText = displayPlan?.promoText ?: plan.promoText
        if (!TextUtils.isEmpty(promoText)) {
            ViewVisibility.setVisibility(0, tvPromoFromXml)
            tvPromoFromXml.text = promoText
        } else {
            ViewExtensions.hide(tvPromoFromXml)
        }
        val totalFeeText = displayPlan?.totalFeeText ?: plan.totalFeeText
        if (!TextUtils.isEmpty(totalFeeText)) {
            ViewVisibility.setVisibility(0, tvFeeFromXml)
            tvFeeFromXml.text = totalFeeText
        } else {
            ViewExtensions.hide(tvFeeFromXml)
        }
        val aprDescription = displayPlan?.aprDescription ?: plan.aprDescription
        val method = paymentMethod
        // Because && binds tighter than ||, an empty APR text always hides the line. Otherwise it
        // is hidden only when the method hides APR until selection and the container is
        // unselected. Example: method hides APR, container selected, text "x" gives a visible
        // line.
        if (method != null && method.hidesAprUntilSelected() && !isContainerSelected() || TextUtils.isEmpty(aprDescription)) {
            val tvAprDesc = tvAprDescFromXml
            if (tvAprDesc != null) {
                ViewExtensions.hide(tvAprDesc)
            }
        } else {
            val tvAprDesc = tvAprDescFromXml
            if (tvAprDesc != null) {
                ViewVisibility.setVisibility(0, tvAprDesc)
            }
            tvAprDescFromXml?.text = aprDescription
        }
    }

    /**
     * Hides the promotion tag row first. After that, each block can only make it visible, except
     * the settings branch, which may hide it again. It then binds three lines in order (service
     * fee, installment, interest fee), each switching to its selected variant when the container
     * is selected.
     */
    fun bindPaymentMethod(plan: InstallmentPlan, method: PaymentMethod?) {
        ViewExtensions.hide(promotionTagFromXml)
        SettingsManager.LIZLLL()
        // With this setting on, the tag row is shown if any of these is non-empty, checked in
        // order: marketing text, interest-fee description, service-fee description, promotion
        // description. Later blocks may still show it.
        if (SettingsManager.LIZ("pipo_payment_promotion_ui_v2", true)) {
            val marketingText = plan.marketingTool?.text
            if (marketingText == null || !StringParser.isNotEmpty(marketingText)) {
                val interestDesc = plan.interestFeePromotion?.desc
                if (interestDesc != null && StringParser.isNotEmpty(interestDesc)) {
                    ViewVisibility.setVisibility(0, promotionTagFromXml)
                } else {
                    val serviceFeeDesc = plan.paymentServiceFeeInfo?.paymentPromotionInfo?.desc
                    if (serviceFeeDesc != null && StringParser.isNotEmpty(serviceFeeDesc)) {
                        ViewVisibility.setVisibility(0, promotionTagFromXml)
                    } else {
                        val promotionDesc = plan.promotionInfo?.desc
                        if (promotionDesc != null && StringParser.isNotEmpty(promotionDesc)) {
                            ViewVisibility.setVisibility(0, promotionTagFromXml)
                        } else {
                            ViewExtensions.hide(promotionTagFromXml)
                        }
                    }
                }
            } else {
                ViewVisibility.setVisibility(0, promotionTagFromXml)
            }
        }

        val serviceFeePromotion = plan.paymentServiceFeeInfo?.paymentPromotionInfo
        // When selected, selectedDescByCondition is preferred, falling back to descByCondition;
        // when unselected only descByCondition is used. Missing promotion info gives null, which
        // hides the line.
        val serviceFeeDesc = if (serviceFeePromotion != null) {
            if (isContainerSelected()) {
                serviceFeePromotion.selectedDescByCondition ?: serviceFeePromotion.descByCondition
            } else {
                serviceFeePromotion.descByCondition
            }
        } else {
            null
        }
        if (serviceFeeDesc != null && serviceFeeDesc.length > 0) {
            ViewVisibility.setVisibility(0, promotionTagFromXml)
            ViewVisibility.setVisibility(0, tvPaymentServiceFeePromotion)
            tvPaymentServiceFeePromotion.text = serviceFeeDesc
            val chevronIcon = PipoBnplHelper.createChevronIconStyle()
            // Comparing with true makes a null flag count as threshold met. The not-met style also
            // tints the chevron with the same attribute; the met style leaves the chevron
            // untinted.
            if (serviceFeePromotion?.isNotMeetPromotionThreshold == true) {
                tvPaymentServiceFeePromotion.setBackgroundResource(R.drawable.b2c)
                tvPaymentServiceFeePromotion.setTextColorRes(R.attr.a0t)
                chevronIcon.tintColorRes = R.attr.a0t
            } else {
                tvPaymentServiceFeePromotion.setBackgroundResource(R.drawable.b2g)
                tvPaymentServiceFeePromotion.setTextColorRes(R.attr.gf)
            }
            // Icons and the click listener are only updated while the promotion-link config is on.
            // When it is off, whatever drawables and listener an earlier bind set stay in place.
            if (EcPaymentPromotionConfigSettings.getConfig().enablePromotionLink == true) {
                // Passing true makes resolvePromotionLink pick the service-fee link for
                // CCI-prefixed methods. With a link, the tick is drawn at the start only when
                // selected, the chevron at the end, and ACListenerS92S0300000_18 is attached with
                // case 5. Without a link, the listener is cleared and only the selected tick
                // remains.
                if (StringParser.isNotEmpty(resolvePromotionLink(method, plan, true))) {
                    tvPaymentServiceFeePromotion.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                    tvPaymentServiceFeePromotion.setCompoundDrawablesWithIntrinsicBounds(
                        if (isContainerSelected()) PipoBnplHelper.createTickIconStyle().build(context) else null,
                        null, chevronIcon.build(context), null
                    )
                    ViewUtils5.setClickListener(tvPaymentServiceFeePromotion, ACListenerS92S0300000_18(this, method, plan, 5))
                } else {
                    ViewUtils5.setClickListener(tvPaymentServiceFeePromotion, null)
                    if (!isContainerSelected()) {
                        // Clearing all four drawables removes a tick or chevron left by an earlier
                        // selected bind.
                        tvPaymentServiceFeePromotion.setCompoundDrawables(null, null, null, null)
                    } else {
                        tvPaymentServiceFeePromotion.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                        tvPaymentServiceFeePromotion.setCompoundDrawablesWithIntrinsicBounds(
                            PipoBnplHelper.createTickIconStyle().build(context), null, null, null
                        )
                    }
                }
            }
        } else {
            ViewExtensions.hide(tvPaymentServiceFeePromotion)
        }

        // The installment promotion text comes from the promotion info, falling back to the marketing tool.
        val promotionInfo = plan.promotionInfo
        var installmentDesc: String? = null
        if (promotionInfo != null) {
            // Example: a promotionInfo whose descByCondition is null while unselected leaves
            // installmentDesc null, so the marketing tool text is used. A non-null empty string
            // stops that fallback and hides the line.
            installmentDesc = if (isContainerSelected()) {
                promotionInfo.selectedDescByCondition ?: promotionInfo.descByCondition
            } else {
                promotionInfo.descByCondition
            }
        }
        if (installmentDesc == null) {
            val marketingTool = plan.marketingTool
            if (marketingTool != null) {
                installmentDesc = if (isContainerSelected()) {
                    marketingTool.selectedText ?: marketingTool.text
                } else {
                    marketingTool.text
                }
            }
        }
        if (installmentDesc != null && installmentDesc.length > 0) {
            ViewVisibility.setVisibility(0, promotionTagFromXml)
            ViewVisibility.setVisibility(0, tvInstallmentPromotionFromXml)
            tvInstallmentPromotionFromXml.text = installmentDesc
            val chevronIcon = PipoBnplHelper.createChevronIconStyle()
            // Unlike the service-fee line, the style here comes from the method's threshold check.
            // With a null method, background and text color are left as they were and the chevron
            // is untinted.
            if (method != null) {
                if (method.isNotMeetPromotionThreshold()) {
                    tvInstallmentPromotionFromXml.setBackgroundResource(R.drawable.b2c)
                    tvInstallmentPromotionFromXml.setTextColorRes(R.attr.a0t)
                    chevronIcon.tintColorRes = R.attr.a0t
                } else {
                    tvInstallmentPromotionFromXml.setBackgroundResource(R.drawable.b2g)
                    tvInstallmentPromotionFromXml.setTextColorRes(R.attr.gf)
                }
            }
            if (EcPaymentPromotionConfigSettings.getConfig().enablePromotionLink == true) {
                // Passing false selects the installment promotionInfo link for CCI-prefixed
                // methods; the attached listener uses case 6.
                if (StringParser.isNotEmpty(resolvePromotionLink(method, plan, false))) {
                    tvInstallmentPromotionFromXml.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                    tvInstallmentPromotionFromXml.setCompoundDrawablesWithIntrinsicBounds(
                        if (isContainerSelected()) PipoBnplHelper.createTickIconStyle().build(context) else null,
                        null, chevronIcon.build(context), null
                    )
                    ViewUtils5.setClickListener(tvInstallmentPromotionFromXml, ACListenerS92S0300000_18(this, method, plan, 6))
                } else {
                    ViewUtils5.setClickListener(tvInstallmentPromotionFromXml, null)
                    if (!isContainerSelected()) {
                        tvInstallmentPromotionFromXml.setCompoundDrawables(null, null, null, null)
                    } else {
                        tvInstallmentPromotionFromXml.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                        tvInstallmentPromotionFromXml.setCompoundDrawablesWithIntrinsicBounds(
                            PipoBnplHelper.createTickIconStyle().build(context), null, null, null
                        )
                    }
                }
            }
        } else {
            ViewExtensions.hide(tvInstallmentPromotionFromXml)
        }

        val interestFeePromotion = plan.interestFeePromotion
        // The interest-fee line is shown only when its description is non-empty. selectedDesc
        // replaces it only when the container is selected and selectedDesc is non-empty. Its link
        // comes from the promotion itself, not from resolvePromotionLink, and does not depend on
        // the promotion-link config.
        if (interestFeePromotion != null) {
            var desc = interestFeePromotion.desc
            if (desc != null && StringParser.isNotEmpty(desc)) {
                ViewVisibility.setVisibility(0, promotionTagFromXml)
                ViewVisibility.setVisibility(0, tvInterestFeePromotionFromXml)
                if (isContainerSelected()) {
                    val selectedDesc = interestFeePromotion.selectedDesc
                    if (selectedDesc != null && StringParser.isNotEmpty(selectedDesc)) {
                        desc = selectedDesc
                    }
                }
                tvInterestFeePromotionFromXml.text = desc
                val link = interestFeePromotion.link
                // With a link, the chevron and a listener with case 7 are attached. Both branches
                // return early, so the final hide runs only when there is no interest promotion or
                // its description is empty.
                if (StringParser.isNotEmpty(link) && link != null) {
                    val textView = tvInterestFeePromotionFromXml
                    textView.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                    val tickIcon = if (isContainerSelected()) {
                        PipoBnplHelper.createTickIconStyle().build(textView.context)
                    } else {
                        null
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        tickIcon, null, PipoBnplHelper.createChevronIconStyle().build(textView.context), null
                    )
                    ViewUtils5.setClickListener(tvInterestFeePromotionFromXml, ACListenerS92S0300000_18(this, method, plan, 7))
                    return
                }
                val textView = tvInterestFeePromotionFromXml
                ViewUtils5.setClickListener(tvInterestFeePromotionFromXml, null)
                // Padding is applied even when only the tick can appear; with an unselected
                // container all four drawables end up null.
                textView.compoundDrawablePadding = DensityUtils3.dpToPx(3)
                val tickIcon = if (isContainerSelected()) {
                    PipoBnplHelper.createTickIconStyle().build(textView.context)
                } else {
                    null
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(tickIcon, null, null, null)
                return
            }
        }
        ViewExtensions.hide(tvInterestFeePromotionFromXml)
    }

    /**
     * Writes the selected flag, then chooses the breakdown link row, the container background and
     * the description text color from checked and the style flags. Finally it rebinds the
     * promotions and the description for the new selection.
     */
    internal fun setChecked(checked: Boolean) {
        if (!newActivateFlowEnabled && !displayInstallmentPlanWhenInactivated) {
            installmentPlanContainerFromXml.isSelected = checked
            val linkName = installmentPlan?.breakdown?.linkName
            val backgroundRes: Int
            // The gate reads the plan's own breakdown link name, together with checked and
            // needShowBreakdownInsideInstallmentPlan. The shown text and the click target use the
            // display plan's breakdown when present, else the plan's.
            if (linkName != null && linkName.length != 0 && checked && needShowBreakdownInsideInstallmentPlan) {
                val currentPlan = installmentPlan
                val breakdown = if (currentPlan != null) {
                    currentPlan.displayInstallmentPlan?.breakdown ?: currentPlan.breakdown
                } else {
                    null
                }
                tvItemLinkTextFromXml.text = breakdown?.linkName
                // clickPrevention attaches an AjS488S0200000_18 built from this view, the chosen
                // breakdown and 111 to the link row.
                ViewUtils5.clickPrevention(AjS488S0200000_18(this, breakdown, 111), tvItemLinkFromXml)
                ViewVisibility.setVisibility(0, tvItemLinkFromXml)
                ViewVisibility.setVisibility(0, tvItemLinkTextFromXml)
                ViewVisibility.setVisibility(0, tvItemLinkIconFromXml)
                backgroundRes = if (useLightStyle) R.drawable.b2q else R.drawable.b2o
            } else {
                ViewExtensions.hide(tvItemLinkFromXml)
                ViewExtensions.hide(tvItemLinkTextFromXml)
                ViewExtensions.hide(tvItemLinkIconFromXml)
                // Unchecked gives b2s. Checked gives b2q in light style, otherwise b2o, the same
                // pair the link branch uses.
                backgroundRes = if (!checked) {
                    R.drawable.b2s
                } else if (useLightStyle) {
                    R.drawable.b2q
                } else {
                    R.drawable.b2o
                }
            }
            installmentPlanContainerFromXml.setBackgroundResource(backgroundRes)
            // Example: fromPayment true with standardization enabled gives a0r even when checked.
            // fromPayment false, checked, not light, altTextColor true gives vp. Light style takes
            // precedence over altTextColor.
            val textColorRes = if ((!fromPayment || !SlotSeq.isCashierStandardizationEnabled()) && checked) {
                if (useLightStyle) {
                    R.attr.dk
                } else if (useAltTextColor) {
                    R.attr.vp
                } else {
                    R.attr.a0r
                }
            } else {
                R.attr.a0r
            }
            tvPlanDescFromXml.setTextColorRes(textColorRes)
            val currentPlan = installmentPlan
            if (currentPlan != null) {
                // Rebinding after the selected flag changes lets the promotion lines switch to
                // selected texts and tick icons. It also shows the APR line for methods that hide
                // it until selection. Nothing is rebound when no plan is stored.
                bindPaymentMethod(currentPlan, paymentMethod)
                setDescription(currentPlan)
            }
        }
    }

    /**
     * Enabling always clears the foreground. Disabling draws a half-transparent overlay (alpha 128
     * of 255) from theme attribute yy only when the merge-balance setting is enabled for this
     * method's id. Otherwise the foreground is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            foreground = null
        } else if (EcomMergeBalanceAndInstallmentSettings.isEnabled(paymentMethod?.id)) {
            val color = ColorsKth.getColor(R.attr.yy, context)
            val argb = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
            foreground = ColorDrawable(argb)
        }
    }

    companion object {
        @JvmStatic
        fun resolvePromotionLink(method: PaymentMethod?, plan: InstallmentPlan?, isPaymentServiceFee: Boolean): String? {
            if (CciPaymentHelper.hasCciPrefix(method?.id)) {
                return if (isPaymentServiceFee) {
                    plan?.paymentServiceFeeInfo?.paymentPromotionInfo?.promotionLink
                } else {
                    plan?.promotionInfo?.promotionLink
                }
            }
            return method?.getFirstPromotionLink()
        }

        // Bits 2, 4 and 8 of defaultsMask reset useLightStyle, useAltTextColor and method to their defaults.
        @JvmStatic
        fun bindInstallmentPlan(
            view: InstallmentPlanView2,
            plan: InstallmentPlan,
            useLightStyle: Boolean,
            useAltTextColor: Boolean,
            method: PaymentMethod?,
            defaultsMask: Int
        ) {
            // Example: defaultsMask 10 (8 or 2) forces lightStyle false and method null, and keeps
            // the passed altTextColor; any bit outside 2, 4 and 8 is ignored.
            var lightStyle = useLightStyle
            var altTextColor = useAltTextColor
            var paymentMethod = method
            if ((defaultsMask and 2) != 0) {
                lightStyle = false
            }
            if ((defaultsMask and 4) != 0) {
                altTextColor = false
            }
            if ((defaultsMask and 8) != 0) {
                paymentMethod = null
            }
            // These fields are stored before any binding, because setDescription reads
            // paymentMethod and setChecked reads the plan and the style flags.
            view.paymentMethod = paymentMethod
            view.installmentPlan = plan
            view.useLightStyle = lightStyle
            view.useAltTextColor = altTextColor
            view.tvPlanDescFromXml.text = plan.displayInstallmentPlan?.planDescription ?: plan.planDescription
            view.setDescription(plan)
            // setChecked(false) clears selection and, unless an activation flag is set, rebinds in
            // the unselected state. The explicit bindPaymentMethod next covers the case where
            // setChecked returns at once.
            view.setChecked(false)
            view.bindPaymentMethod(plan, paymentMethod)
            val currentPlan = view.installmentPlan
            // Comparing with true treats a null isRecommend as not recommended. The badge pushes
            // the content top padding to 16dp; without it the top padding is 8dp.
            if (currentPlan != null && currentPlan.isRecommend == true && view.showRecommendTag) {
                val recTag = view.recTag
                if (recTag != null) {
                    ViewVisibility.setVisibility(0, recTag)
                }
                if (view.useLightStyle) {
                    view.recTag?.setBackgroundResource(R.drawable.b2i)
                } else {
                    view.recTag?.setBackgroundResource(R.drawable.b2h)
                }
                val contentRoot = view.contentRoot
                if (contentRoot != null) {
                    ViewPaddings.updatePaddingRelative(
                        contentRoot, contentRoot.paddingStart, DensityUtils3.dpToPx(16),
                        contentRoot.paddingEnd, contentRoot.paddingBottom, 16
                    )
                }
            } else {
                val recTag = view.recTag
                if (recTag != null) {
                    ViewExtensions.hide(recTag)
                }
                val contentRoot = view.contentRoot
                if (contentRoot != null) {
                    ViewPaddings.updatePaddingRelative(
                        contentRoot, contentRoot.paddingStart, DensityUtils3.dpToPx(8),
                        contentRoot.paddingEnd, contentRoot.paddingBottom, 16
                    )
                }
            }
            // A null availability counts as available; only an explicit false marks the plan
            // unavailable.
            val unavailable = plan.availability?.isAvailable == false
            // newActivateFlowEnabled wins over availability. Next, an available plan without
            // displayInstallmentPlanWhenInactivated is enabled with the normal style. Every other
            // case is disabled, and that goes through the setEnabled override, so the overlay may
            // apply.
            if (view.newActivateFlowEnabled) {
                view.isEnabled = true
                view.installmentPlanContainerFromXml.setBackgroundResource(R.drawable.b2r)
                view.tvPlanDescFromXml.setTextColorRes(R.attr.a0u)
                return
            }
            if (!unavailable && !view.displayInstallmentPlanWhenInactivated) {
                view.isEnabled = true
                view.installmentPlanContainerFromXml.setBackgroundResource(R.drawable.b2l)
                view.tvPlanDescFromXml.setTextColorRes(R.attr.a0r)
                return
            }
            view.isEnabled = false
            view.installmentPlanContainerFromXml.setBackgroundResource(R.drawable.b2r)
            view.tvPlanDescFromXml.setTextColorRes(R.attr.tq)
        }
    }
}

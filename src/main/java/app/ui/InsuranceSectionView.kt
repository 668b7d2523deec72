/*
 * Renders one SKU's insurance offer on the order-submit screen and keeps the shared view model's
 * per-SKU selection maps in step with the checkbox. bind fills the views from the first exposed
 * InsuranceInfo and seeds insuranceSelectionMap and selectedInsuranceMap under the SKU id. It also
 * sends exposure and tracking events, and wires up the checkbox and the change-plan row. The
 * checkbox touch listener calls setCheckStatus, which stores a status-stamped copy of the plan,
 * logs the choice and asks the view model to refresh submission. bind must run before
 * setCheckStatus because insuranceKey is lateinit.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class InsuranceSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Inflating in init attaches the children with the ids below to this layout before bind
        // reads any of them.
        inflate(context, R.layout.amk, this)
    }

    private val container by viewProperty<ConstraintLayout>(R.id.ghv)
    private val insuranceIcon by viewProperty<SmartImageView>(R.id.g9h)
    private val insuranceTitle by viewProperty<TuxTextView>(R.id.gif)
    private val durationText by viewProperty<TuxTextView>(R.id.fc7)
    private val price by viewProperty<TuxTextView>(R.id.h0c)
    private val priceTag by viewProperty<TuxTextView>(R.id.h0e)
    private val insuranceNum by viewProperty<TuxTextView>(R.id.g9s)
    val checkbox by viewProperty<TuxCheckBox>(R.id.c1a)
    private val insuranceDesc by viewProperty<TuxTextView>(R.id.g9o)
    private val changePlanView by viewProperty<ConstraintLayout>(R.id.c3z)
    private val changePlanText by viewProperty<TuxTextView>(R.id.c40)
    private val changePlanIcon by viewProperty<TuxIconView>(R.id.c42)

    private var insuranceModule: InsuranceModule? = null
    /**
     * Set only in bind from sku.skuId; calling setCheckStatus before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var insuranceKey: String
    private var viewModel: OrderSubmitAssemViewModel? = null
    /**
     * Null when the module or its exposure list is missing or empty, in which case bind skips
     * everything after the icon setup.
     */
    private var selectedInsurance: InsuranceInfo? = null

    fun bind(
        sku: SkuInfoVO,
        orderSubmitAssemViewModel: OrderSubmitAssemViewModel?,
        activity: HostActivity
    ) {
        insuranceModule = sku.insuranceModule
        insuranceKey = sku.skuId
        viewModel = orderSubmitAssemViewModel
        // The rounded background and the icon are applied only when the SKU carries an insurance
        // module.
        insuranceModule?.let {
            container.background = GradientDrawableBuilder().apply {
                defaultColor = context.toColor(R.attr.a0m)
                cornerRadius = 8.toPx()
            }.build(context)
            // With an icon present, the view is shown even if the variant for the current theme is
            // null, and then no image is loaded; with no icon, the view is hidden.
            it.icon?.let { icon ->
                insuranceIcon.visibility = View.VISIBLE
                (if (context.isDarkMode()) icon.iconDark else icon.icon)?.let {
                    it.toImageUrlModel()?.let { urlModel ->
                        val request = ImageLoader.load(urlModel)
                        request.targetView = insuranceIcon
                        request.display()
                    }
                }
                // Falls back to 0 when the theme colour lookup yields null.
                insuranceIcon.setColorFilter(context.toColor(R.attr.a0t) ?: 0)
            } ?: run {
                insuranceIcon.hide()
            }
        }
        // Only the first exposed plan is shown here, while the size of the full insuranceInfoList
        // decides between the learn-more link and the change-plan row further down.
        selectedInsurance =
            insuranceModule?.exposureInsuranceInfoList?.firstOrNull()
        selectedInsurance?.let { info ->
            insuranceTitle.setTextOrHide(
                info.insuranceProtectionType + " ", true
            )
            // Hidden for a null or empty localized product name.
            durationText.visibility =
                if (info.insuranceProductNameLocale.isNullOrEmpty()) View.GONE else View.VISIBLE
            durationText.setText(info.insuranceProductNameLocale)
            val priceBefore = info.insurancePremiumBeforePromotion?.priceStr
            val priceAfter = info.insurancePremiumPayment?.priceStr
            price.setTextOrHide(priceBefore, true)
            // Prices are compared as strings, so both being null also counts as no promotion: the
            // tag is hidden and the price is shown plain.
            if (priceBefore == priceAfter) {
                priceTag.hide()
                price.paint?.also {
                    // Clears only the strike-through bit and leaves the other paint flags as they
                    // were.
                    it.flags = it.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    it.isAntiAlias = true
                }
            } else {
                priceTag.setVisibility(View.VISIBLE)
                priceTag.setTextColorRes(R.attr.gf)
                // A payment that parses to zero, such as "0.00", shows string resource hrk instead
                // of the price. A null or non-numeric priceVal gives null and falls through to
                // priceAfter.
                if (info.insurancePremiumPayment?.priceVal?.toFloatOrNull() == 0f) {
                    priceTag.setText(R.string.hrk)
                } else {
                    priceTag.setText(priceAfter)
                }
                price.paint?.also {
                    // Assignment replaces every other paint flag, so the next line turns
                    // anti-aliasing back on.
                    it.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    it.isAntiAlias = true
                }
            }

            // A quantity of 3 shows "x3"; a quantity of 1 or less hides the badge.
            if (sku.quantity > 1) {
                insuranceNum.setTextOrHide("x${sku.quantity}", true)
            } else {
                insuranceNum.hide()
            }

            // A stored choice wins over the default selection of the plan.
            val index = viewModel?.insuranceSelectionMap?.get(insuranceKey)
                ?: if (info.hasDefaultSelected()) 1 else 0
            // The index is written only when the key is absent, so a choice already stored for
            // this SKU survives rebinding. On the first bind it is 1 for a default-selected plan
            // and 0 otherwise.
            if (viewModel?.insuranceSelectionMap?.containsKey(insuranceKey) != true) {
                viewModel?.insuranceSelectionMap?.put(insuranceKey, index)
            }

            // The checkbox follows checkInsurance(), not the stored index.
            val isChecked = info.checkInsurance()
            checkbox.isChecked = isChecked

            // The map keeps this plan only while secondRefreshInsurance() holds; otherwise any
            // earlier entry for the SKU is removed.
            if (info.secondRefreshInsurance()) {
                viewModel?.selectedInsuranceMap?.put(insuranceKey, info)
            } else {
                viewModel?.selectedInsuranceMap?.remove(insuranceKey)
            }
            // The exposure key includes the SKU id, so each section is counted on its own.
            ExposureHelperImpl().expose(
                this,
                { "insurance_section_$insuranceKey" },
                "c62882.d21540",
                PageFinder.via(viewModel?.pageTracker?.pageId)
            )

            // The detail event is sent only when the plan is checked at bind time.
            if (isChecked) {
                EventTracker25.trackInsuranceDetail(
                    viewModel?.trackingParams?.get("previous_page").toString(),
                    info.insuranceProductNameEn.toString(),
                    if (info.hasDefaultSelected()) 1 else 0,
                    info.insurancePremiumPayment?.priceVal,
                    viewModel?.pageTracker?.getReportParams("c62882.d21540"),
                    insuranceSelectionIndex = index,
                    extra = info.insurancePayType?.let {
                        // insurancePayType is parsed as JSON; malformed text gives a null extra
                        // instead of stopping the tracking call.
                        try {
                            JSONObject(it).optJSONObject("insurance_growth_info")
                        } catch (e: Throwable) {
                            null
                        }
                    }
                )
            }

            // Sent on every bind, whatever the checkbox state.
            EventTracker25.trackEvent(
                name = "select_insurance",
                reportParams = viewModel?.buildTrackParams(),
            )

            // Returning true consumes every touch, so the checkbox never toggles itself. Only
            // ACTION_UP flips it, through setCheckStatus, which sets isChecked.
            checkbox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    setCheckStatus(!checkbox.isChecked)
                }
                true
            }

            val listSize = insuranceModule?.insuranceInfoList?.size
            val descText = SpannableStringBuilder().append("${info.description}")
            // The learn-more link is added only when the full list has exactly one plan; a null
            // list gives a null size and no link.
            if (listSize == 1) {
                val learnMoreString = "${' '}${context.getString(R.string.esd)}"
                // linkStart is taken before appending, so the span covers just the space and the
                // link text. With a 20-character description and 11 appended characters, the span
                // runs from 20 to 31.
                val linkStart = descText.length
                descText.append(learnMoreString)
                // If the span cannot be set, the text is still shown, only without the link.
                try {
                    descText.setSpan(
                        InsuranceLinkSpan(this),
                        linkStart,
                        descText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                val learnMoreReportParams = viewModel?.pageTracker?.getReportParams("c62882.d34562")
                EventTracker25.trackEvent(
                    name = "learn_more",
                    reportParams = viewModel?.buildTrackParams()?.apply {
                        this["insurance_name"] = info.insuranceProductNameEn.toString()
                        if (learnMoreReportParams != null) {
                            copyNonNullValues(learnMoreReportParams)
                        }
                    },
                    enterFrom = "order_submit",
                )
            }
            insuranceDesc.setTextOrHide(descText, true)
            // LinkMovementMethod is what lets clicks reach InsuranceLinkSpan inside the text.
            insuranceDesc.movementMethod = LinkMovementMethod.getInstance()

            // Shown only for more than one plan, so it and the learn-more link never appear
            // together; a null list hides it.
            if (insuranceModule?.insuranceInfoList?.size?.let { it > 1 } == true) {
                changePlanText.setTextOrHide(
                    insuranceModule?.changePlanText ?: "Change plan", true
                )
                changePlanIcon.visibility = View.VISIBLE

                // This event is sent when the row is shown during bind.
                EventTracker25.trackEvent(
                    name = "change_plan",
                    eventType = "click",
                    reportParams = viewModel?.buildTrackParams(),
                    enterFrom = "order_submit",
                )
                changePlanView.setVisibility(View.VISIBLE)
                // When no view model was bound, the router's order-submit view model is used
                // instead. The plan code passed is empty and the service is null.
                changePlanView.setOnSafeClick(doOnSelfClick = {
                    EcommerceRouter.InsuranceService.selectInsurancePlan(
                        fragmentManager = activity.supportFragmentManager,
                        orderSubmitAssemViewModel = viewModel
                            ?: EcommerceRouter.getOrderSubmitAssembleViewModel(),
                        detailHelpInfoViewModel = EcommerceRouter.getInsuranceDetailHelpInfoViewModel(),
                        replacePlanCode = "",
                        replaceService = null,
                        insuranceModule = insuranceModule,
                        activity = activity,
                    )
                })
            } else {
                changePlanView.hide()
            }
        }
    }

    /**
     * Rebuilds the stored plan for this SKU with a user-selected or invert-selected status and
     * tracks the change. The index is read before any change and falls back to 0 when none is
     * stored.
     */
    fun setCheckStatus(isSelect: Boolean) {
        val currentIndex =
            viewModel?.insuranceSelectionMap?.get(insuranceKey) ?: 0
        checkbox.isChecked = isSelect
        if (isSelect) {
            // copy passes every field positionally and changes only the select status in the tenth
            // position.
            viewModel?.selectedInsuranceMap
                ?.put(insuranceKey, selectedInsurance?.let { info ->
                    info.copy(
                        info.insuranceType, info.insuranceProtectionCode, info.insuranceProtectionType,
                        info.description, info.introduceUrl, info.priority, info.insuranceProductId,
                        info.insuranceProductName, info.insuranceProductNameEn,
                        InsuranceSelectStatus.USER_SELECTED.value,
                        info.insuranceProductNameLocale, info.insurancePremiumPayment, info.insurancePremium,
                        info.insurancePremiumBeforePromotion, info.insurancePrice, info.currency,
                        info.insurancePartnerId, info.insurancePartnerName, info.promotionId, info.insurancePayType,
                        info.protectionPriority, info.abnormalDescription, info.toast,
                        info.billPreSpiltSkuSalePrice, info.currencySymbol
                    )
                })
            // Updated only on selection, not on cancel.
            viewModel?.lastSelectedKey = insuranceKey
            EventTracker25.trackInsuranceDetail(
                previousPage = viewModel?.trackingParams?.get("previous_page").toString(),
                insuranceName = selectedInsurance?.insuranceProductNameEn.toString(),
                isDefaultSelect = selectedInsurance?.let { if (it.hasDefaultSelected()) 1 else 0 },
                premiumPayment = selectedInsurance?.insurancePremiumPayment?.priceVal,
                reportOrderParams = viewModel?.pageTracker?.getReportParams("c62882.d21540"),
                insuranceSelectionIndex = currentIndex,
                extra = selectedInsurance?.insurancePayType?.let {
                    try {
                        JSONObject(it).optJSONObject("insurance_growth_info")
                    } catch (e: Throwable) {
                        null
                    }
                }
            )
            // Select and cancel send the same event name and differ only in eventType.
            EventTracker25.trackEventFull(
                name = "select_insurance",
                eventType = "select",
                reportParams = viewModel?.buildTrackParams(),
                enterFrom = "order_submit",
                tabName = viewModel?.pageTracker?.getReportParams("c62882.d21540"),
            )
        } else {
            viewModel?.selectedInsuranceMap
                ?.put(insuranceKey, selectedInsurance?.let { info ->
                    info.copy(
                        info.insuranceType, info.insuranceProtectionCode, info.insuranceProtectionType,
                        info.description, info.introduceUrl, info.priority, info.insuranceProductId,
                        info.insuranceProductName, info.insuranceProductNameEn,
                        InsuranceSelectStatus.INVERT_SELECTED.value,
                        info.insuranceProductNameLocale, info.insurancePremiumPayment, info.insurancePremium,
                        info.insurancePremiumBeforePromotion, info.insurancePrice, info.currency,
                        info.insurancePartnerId, info.insurancePartnerName, info.promotionId, info.insurancePayType,
                        info.protectionPriority, info.abnormalDescription, info.toast,
                        info.billPreSpiltSkuSalePrice, info.currencySymbol
                    )
                })
            EventTracker25.trackEventFull(
                name = "select_insurance",
                eventType = "cancel",
                reportParams = viewModel?.buildTrackParams(),
                enterFrom = "order_submit",
                tabName = viewModel?.pageTracker?.getReportParams("c62882.d21540"),
            )
        }
        // Both branches end in a submit refresh tagged with the insurance-info change type.
        viewModel?.refreshSubmit(
            false,
            changeInfo = ChangeInfo(ChangeType.INSURANCE_INFO.value, null, null, null),
        )
    }
}

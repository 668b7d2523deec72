/*
 * A row view that shows the first exposed insurance offer of a SKU: a checkbox, the protection
 * type, the product name and the premium price. bindInsurance records the offer in the view
 * model's insuranceMap under the SKU id and sends a one-time "protection" exposure event. It then
 * puts the row in a normal or an abnormal state. In the normal state the checkbox follows
 * checkInsurance() and reports toggles to OrderToggleListener. In the abnormal state the checkbox
 * is disabled and masked, and the abnormal description replaces the name and price. The init block
 * inflates the layout before any of the lazily looked-up child views is touched.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

class InsuranceSelectorView : ConstraintLayout {
    init {
        // Inflating with attachToRoot true places the layout's root as child 0 of this view, which
        // the container property relies on.
        LayoutInflater.from(context).inflate(R.layout.amm, this, true)
    }

    // The inflated layout's root
    val container: ConstraintLayout by lazy { getChildAt(0) as ConstraintLayout }
    /**
     * This is public because InsuranceChangePlanClickListener reads isChecked to decide whether to
     * send the selected insurance.
     */
    val insuranceCheckBox: MaskableCheckBox by lazy { findViewById<MaskableCheckBox>(R.id.ID17062k) }
    private val contentECFlowLayout: PriceFlowLayout by lazy { findViewById<PriceFlowLayout>(R.id.IDM) }
    private val insuranceType: TuxTextView by lazy { findViewById<TuxTextView>(R.id.IDS2) }
    private val insuranceName: TuxTextView by lazy { findViewById<TuxTextView>(R.id.IDS1) }
    private val insuranceDivider2: TuxTextView by lazy { findViewById<TuxTextView>(R.id.IDS5) }
    private val insurancePrice: TuxTextView by lazy { findViewById<TuxTextView>(R.id.IDS0) }
    private var insuranceInfo: InsuranceInfo? = null

    /**
     * This is the SKU id the row was last bound to. It is the insuranceMap key, and a tap copies
     * it to the view model.
     */
    var selectedSkuId: String? = null
    /**
     * The flag is per view instance and is never reset, so rebinding, even to another SKU, sends
     * no second exposure event.
     */
    private var exposed = false

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun bindInsurance(
        skuInfo: SkuInfoVO, viewModel: OrderSubmitAssemViewModel, pageName: String?,
        hostActivity: HostActivity?
    ) {
        // If the module, its exposure list or the list's first entry is missing, the method
        // returns early. Views, insuranceMap and the click listener then keep whatever an earlier
        // bind set.
        val insuranceModule = skuInfo.insuranceModule ?: return
        val exposureInsuranceInfoList = insuranceModule.exposureInsuranceInfoList ?: return
        val insuranceInfo =
            ListUtils17.getFirstOrNull(list = exposureInsuranceInfoList)
                ?: return
        this.insuranceInfo = insuranceInfo
        this.selectedSkuId = skuInfo.skuId
        // The exposure is sent at most once per view, and only if exposureDisabled is not true; a
        // null value allows it.
        if (exposed != true && viewModel.exposureDisabled != true) {
            exposed = true
            val requestMap = viewModel.createTrackParams(false)
            requestMap.set("page_name", pageName ?: "")
            // Exposure passes true to selectInsuranceStatus, whereas the click event passes false.
            requestMap.set("module_status", insuranceInfo.selectInsuranceStatus(true))

            //原价
            var originPrice: String? = null
            if (StringUtils.isNotEmpty(skuInfo.originalPrice)) {
                originPrice = skuInfo.originalPrice
            } else {
                originPrice = skuInfo.salePrice ?: ""
            }
            originPrice?.let { price -> requestMap.set("original_price", price) }

            //实际购买价格
            val salePrice = skuInfo.salePrice ?: ""
            requestMap.set("sale_price", salePrice)

            requestMap.set("is_single_sku", if (skuInfo.isSingleSku == true) 1 else 0)

            EventTracker25.trackEventWithArgs(
                eventName = "protection", args = requestMap
            )
        }

        contentECFlowLayout.setCenterVertical(true)

        if (insuranceInfo.toast != null && StringUtils.isNotEmpty(insuranceInfo.abnormalDescription)) {
            // In the abnormal state the map gets a reduced InsuranceInfo that keeps only the
            // product id and the selected flag; every other field is null.
            viewModel.insuranceMap.put(
                selectedSkuId, InsuranceInfo(
                    null, null, null, null, null, null, insuranceInfo.insuranceProductId,
                    null, null, insuranceInfo.insuranceSelected, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null
                )
            )
            insuranceCheckBox.isEnabled = false
            // The old listener is removed before the forced uncheck, so the previous
            // OrderToggleListener does not see this change.
            insuranceCheckBox.setOnCheckedChangeListener(null)
            insuranceCheckBox.isChecked = false
            insuranceCheckBox.isClickable = false
            insuranceCheckBox.setInnerMaskVisibility(isVisible = true)
            insuranceType.text = insuranceInfo.insuranceProtectionType
            hide(insuranceDivider2)
            hide(insurancePrice)
            insuranceName.text = insuranceInfo.abnormalDescription
        } else {
            viewModel.insuranceMap.put(selectedSkuId, insuranceInfo)
            insuranceCheckBox.isEnabled = true
            insuranceCheckBox.isClickable = true
            insuranceCheckBox.setInnerMaskVisibility(isVisible = false)
            // The listener is cleared before isChecked is set from checkInsurance(), so binding
            // does not fire a toggle. The new listener is attached only afterwards.
            insuranceCheckBox.setOnCheckedChangeListener(null)
            insuranceCheckBox.isChecked = insuranceInfo.checkInsurance()
            insuranceCheckBox.setOnCheckedChangeListener(
                OrderToggleListener(
                    insuranceInfo, this, viewModel, skuInfo
                )
            )
            insuranceType.text = insuranceInfo.insuranceProtectionType
            insuranceName.text = insuranceInfo.insuranceProductNameLocale
            insurancePrice.text = insuranceInfo.insurancePremiumPayment?.priceStr
            // The divider and price are shown again because a reused row may still have them
            // hidden from an earlier abnormal bind.
            show(0, insuranceDivider2)
            show(0, insurancePrice)
        }
        // A new click listener is set on each bind, so a tap always uses the offer, module and SKU
        // of the latest bind.
        container.setOnClickListener(
            InsuranceChangePlanClickListener(
                viewModel = viewModel,
                insuranceInfo = insuranceInfo,
                selector = this,
                insuranceModule = insuranceModule,
                pageName = pageName,
                skuInfo = skuInfo,
                hostActivity = hostActivity
            )
        )
    }
}

/*
 * Handles a tap on the insurance row of the order submit screen, and always reports a "protection"
 * click event first. If the offer is flagged abnormal, it only shows the offer's toast message.
 * Otherwise it copies the selector's SKU id to the view model and builds a request map. That map
 * holds the current plan detail, the selected insurance while the checkbox is checked, and a JSON
 * report block. If a change-plan URL exists, it opens that page through SparkLauncher2.
 * InsuranceSelectorView creates a new instance of this listener on every bindInsurance.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException

class InsuranceChangePlanClickListener(
    private val viewModel: OrderSubmitAssemViewModel?,
    private val insuranceInfo: InsuranceInfo,
    private val selector: InsuranceSelectorView,
    private val insuranceModule: InsuranceModule?,
    private val pageName: String?,
    private val skuInfo: SkuInfoVO?,
    private val hostActivity: HostActivity?
) : BaseClickListener() {

    override fun onClick(view: View) {
        // Without a view model the click event is still sent, but with an empty parameter map.
        val trackParams = if (viewModel != null) {
            val params = viewModel.createTrackParams(false)
            params["page_name"] = pageName ?: ""
            params["module_status"] = insuranceInfo.selectInsuranceStatus(false)
            params["module_type"] = "arrow"

            //原价
            var trackOriginPrice: String? = null
            // The original price falls back to the sale price: originalPrice "" with salePrice
            // "9.99" sends original_price "9.99".
            if (StringUtils.isNotEmpty(skuInfo?.originalPrice)) {
                trackOriginPrice = skuInfo?.originalPrice
            } else {
                trackOriginPrice = skuInfo?.salePrice ?: ""
            }
            trackOriginPrice?.let { price -> params["original_price"] = price }

            //实际购买价格
            params["sale_price"] = skuInfo?.salePrice ?: ""

            // A null isSingleSku counts as not single, so it is sent as 0.
            params["is_single_sku"] = if (skuInfo?.isSingleSku == true) 1 else 0
            params
        } else {
            HashMap<String, Any>()
        }
        EventTracker25.trackClickEvent("protection", trackParams)

        // This is the same condition under which bindInsurance disables and masks the checkbox. In
        // that state a tap only shows the toast, and nothing is copied or opened.
        if (insuranceInfo.toast != null && StringUtils.isNotEmpty(insuranceInfo.abnormalDescription)) {
            val iconResName = insuranceInfo.toast?.iconRes
            val resId: Int? = if (iconResName != null) {
                RawResourceCache.getRawResourceId(iconResName = iconResName)
            } else null
            // The icon and its tint are added only when the resource lookup returns a non-zero id.
            // A null or 0 id gives a message-only toast.
            if (resId != null && resId != 0) {
                val toast = ToastBuilder7(selector.container).apply {
                    message = insuranceInfo.toast?.message
                    icon = resId
                    iconTint = R.attr.a0r
                }
                toast.show()
            } else {
                val toast = ToastBuilder7(selector.container).apply {
                    message = insuranceInfo.toast?.message
                }
                toast.show()
            }
            return
        }

        // The selector's SKU id is copied to the view model before the request is built, so the
        // view model holds the SKU the row was last bound to.
        viewModel?.selectedSkuId = selector.selectedSkuId

        val requestMap = mutableMapOf<String, Any?>()
        requestMap["insurance_plan"] =
            insuranceModule?.insurancePlan?.insurancePlanDetail?.let {
                JsonMapUtils6.toJson(it)
            } ?: ""
        // The selected_insurance key is left out entirely while the checkbox is unchecked.
        if (selector.insuranceCheckBox.isChecked) {
            requestMap["selected_insurance"] = JsonMapUtils6.toJson(insuranceInfo)
        }

        val reportData = mutableMapOf<String, Any?>()
        reportData["product_id"] = skuInfo?.productId ?: ""
        reportData["sku_id"] = skuInfo?.skuId ?: ""
        reportData["enter_from"] = viewModel?.extraParams?.get("enter_from") ?: ""
        // When the tracker has no entrance_info entry, an empty JSON object string is sent.
        reportData["entrance_info"] = SafeMapGet.getOrNull(
            key = "entrance_info", map = EventTracker25.entranceInfo
        ) ?: "{}"

        //原价
        var originPrice: String? = null
        if (StringUtils.isNotEmpty(skuInfo?.originalPrice)) {
            originPrice = skuInfo?.originalPrice
        } else {
            originPrice = skuInfo?.salePrice ?: ""
        }
        originPrice?.let { price -> reportData["original_price"] = price }

        //实际购买价格
        val salePrice = skuInfo?.salePrice ?: ""
        reportData["sale_price"] = salePrice

        reportData["is_single_sku"] = if (skuInfo?.isSingleSku == true) 1 else 0

        // The report block is stored as a JSON string, so after the map is serialised below it
        // appears as a string field, not a nested object.
        requestMap["report_data"] = JsonMapUtils6.toJson(reportData)

        // Without a change-plan URL the method stops here, after tracking and building the map,
        // and nothing opens.
        val url = insuranceModule?.changePlanUrl ?: return
        val spark = SparkContext().apply {
            LJJLIIIJL(url)
            val insuranceParam = JsonMapUtils6.toJson(requestMap)
            LJJL(insuranceParam, "initData")
        }
        try {
            // The host activity is preferred as the launch context; the selector view's own
            // context is the fallback.
            val context: Context = hostActivity ?: selector.context
            SparkLauncher2(context, spark).open()
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {

        }
    }
}

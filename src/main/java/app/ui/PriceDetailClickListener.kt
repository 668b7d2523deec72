/*
 * Handles taps on the footer's price detail entry by switching the footer view model to its order
 * summary status. A first tap marks the footer assem bound and obtains FooterViewModel on its
 * fragment. When the summary is already the status, the tap goes to toggleStatus. Otherwise the
 * status is set and a click_price_detail event is reported, with params gathered from the
 * component host, the entry parameters and the cashier ability's current sub-price key.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitFooterAssem
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import org.json.JSONObject

/**
 * The 300L passed to DebouncedClickListener sets its throttle window, and clicks that pass it
 * arrive in onThrottledClick.
 */
class PriceDetailClickListener(private val footerAssem: PoiOrderSubmitFooterAssem) :
    DebouncedClickListener(300L) {
    override fun onThrottledClick(view: View?) {
        view ?: return
        // isBound is set before the fragment lookup, so this block runs at most once per assem,
        // even when findFragment returns null.
        if (!footerAssem.isBound) {
            footerAssem.isBound = true
            val targetFragment: Fragment? = footerAssem.findFragment()
            targetFragment?.launch {
                targetFragment.viewModelV1<FooterViewModel>()
            }
        }
        val summaryStatus = FooterStatus.ORDER_SUMMARY
        // Only the opening path reports the event; a tap while the summary is already the status
        // goes to toggleStatus and logs nothing.
        if (footerAssem.footerViewModel.state.status == summaryStatus) {
            footerAssem.footerViewModel.toggleStatus(summaryStatus)
        } else {
            footerAssem.footerViewModel.setState { copy(status = summaryStatus) }
            // report track event
            val orderSubmitInfo = footerAssem.findComponentHost()
                ?.createContext()?.value as OrderSubmitInfo?
            val enterParam = orderSubmitInfo?.enterParams
            // Every host lookup goes through a safe call, so a missing host leaves these values
            // null: the strings fall back to empty and the sku price and sub-price blocks are
            // skipped.
            val skuListData =
                footerAssem.findComponentHost()
                    ?.getValue(ComponentKey("osp_buy_sku_info")) as SkuListData?

            val priceItem =
                footerAssem.findComponentHost()
                    ?.getValue(ComponentKey("osp_footer"))?.let {
                        // The breakdown is chosen by the cashier ability's current sub-price key,
                        // found in this assem's scope; without that ability, null is passed as the
                        // key.
                        it as OrderSummaryData?
                    }?.getPriceBreakdownData(
                        AbilityRegistry.findAbility(
                            AbilityRegistry.getScope(footerAssem),
                            PoiOrderSubmitCashierAbility::class.java,
                            null
                        )?.getCurrentSubPriceKey()
                    )

            val couponInfo = footerAssem.findComponentHost()
                ?.getValue(ComponentKey("osp_coupon_module")) as CouponModuleData?

            val poiId = enterParam?.poiId ?: ""
            val poiDetailEnterFrom = enterParam?.poiDetailEnterFrom ?: ""
            val poiDetailEnterMethod = enterParam?.poiDetailEnterMethod ?: ""
            val enterFrom = enterParam?.enterFrom ?: ""
            val enterMethod = enterParam?.enterMethod ?: ""
            val collectInfo = enterParam?.collectInfo ?: ""
            val passThroughInfo = enterParam?.passThroughInfo ?: mutableMapOf()
            val trackInfo = enterParam?.trackInfo ?: mutableMapOf()
            val skuPrice = skuListData?.skuPrice
            val couponTrackId = couponInfo?.couponTrackInfo
            val payRequestId = orderSubmitInfo?.payRequestId ?: ""
            val priceList = priceItem?.subPrices

            // Unlike the leave popup, the page finder comes from the assem's page id rather than
            // from a btm_page_id param.
            val finder = PageFinder.via(footerAssem.getPageId())
            val params = JSONObject()
            // Common params go in first, so pass-through entries and the fixed keys written after
            // them may replace any entry of the same name.
            CommonParams.build(3).forEach {
                putParam(it.key, it.value, params)
            }
            passThroughInfo.forEach { (t, u) -> putParam(t, u?.toString(), params) }
            params.put("poi_id", poiId)
            // enter_from is fixed to order_submit_page, and the caller's entry values are kept
            // under the order_submit_ keys.
            params.put("enter_from", "order_submit_page")
            params.put("poi_detail_enter_from", poiDetailEnterFrom)
            params.put("poi_detail_enter_method", poiDetailEnterMethod)
            params.put("order_submit_enter_from", enterFrom)
            params.put("order_submit_enter_method", enterMethod)
            putCollectInfo(collectInfo, params)
            trackInfo.forEach { (t, u) ->
                putParam(t, u.toString(), params)
            }
            skuPrice?.let {
                putParam("discount", skuPrice.discountNum.toString(), params)
                putParam("discount_type", skuPrice.discountType, params)
                putParam("currency", skuPrice.currency, params)
                putParam("save_amount", skuPrice.saveAmount, params)
            }

            priceList?.forEach {
                putParam(it.key, it.priceAmount, params)
            }

            putParam("coupon_info", couponTrackId, params)
            // pay_request_id is written with put and falls back to an empty string when there is
            // no order submit info.
            params.put("pay_request_id", payRequestId)
            EventReporter.report(
                eventName = "click_price_detail",
                params = params,
                ext = PageFinderExtData(finder)
            )
        }
    }
}

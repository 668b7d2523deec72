/*
 * Decides whether leaving the order submit page is taken over by a retention sheet, and if so
 * builds and shows it. showReconfirmPopup first checks its arguments, an experiment setting and a
 * per-user, per-sku frequency limiter. It then reads sku, footer price, coupon and exit-modal data
 * from the component host. Those values feed both a JSON tracking payload and the sheet's content,
 * and the payload is reported when the sheet shows and again on every action tap. The show is
 * recorded with the limiter only after the sheet is shown.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitPopupFreqExp
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent
import com.ss.android.ugc.aweme.poi.osp.repo.model.ExitConfirmModalData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

internal object LeaveReconfirmPopup {

    /**
     * Created on first use; if create() yields null, both the limit check and the show record are
     * skipped, so the popup is never frequency limited.
     */
    private val freqLazy = lazy<FrequencyLimiter?> { FrequencyLimiter.create() }

    /**
     * @return true when the reconfirm popup has been shown and consumed this leave intent.
     */
    fun showReconfirmPopup(
        context: Context?,
        interceptContinue: (() -> Unit)?,
        enterParam: OrderSubmitEnterParam?,
        sourceHost: ComponentHost?,
        currentSubPriceKey: String?,
        enablePopup: Boolean
    ): Boolean {
        // Each early return yields false, meaning the popup did not consume this leave.
        context ?: return false
        sourceHost ?: return false
        if (!enablePopup) {
            return false
        }
        val skuListData = sourceHost.getValue(ComponentKey("osp_buy_sku_info")) as SkuListData?
        val skuPrice = skuListData?.skuPrice
        val skuIds = skuListData?.mobSkuIds
        val exitConfirmModalData = sourceHost.getValue(ComponentKey("osp_exit_confirm_modal")) as ExitConfirmModalData?

        val settings = PoiOrderSubmitPopupFreqExp.orderSubmitPopupFreq
        // A null shouldShow counts as off, since only an explicit true passes.
        if (settings.shouldShow != true) {
            DebugLog.d { "osp reconfirm popup disabled by experiment" }
            return false
        }

        // the popup is limited per user and sku combination
        val freq = freqLazy.value?.isLimitReached(
            "${(ServiceLocator.getAccountService() as AccountUserService).getCurUserId()}${skuIds}"
        ) == true
        if (freq) {
            DebugLog.d { "osp reconfirm popup limited by frequency" }
            return false
        }

        // Without exit-modal data from the host there is nothing to show, so the method falls
        // through to the final false.
        if (exitConfirmModalData != null) {
            FeedLogger.instance.log("poi", "osp intercept leave, show reconfirm modal")

            val footerData = sourceHost.getValue(ComponentKey("osp_footer")) as OrderSummaryData?
            val subPriceList = footerData?.getPriceBreakdownData(
                currentSubPriceKey
            )?.subPrices

            val couponData = sourceHost.getValue(ComponentKey("osp_coupon_module")) as CouponModuleData?
            val couponInfo = couponData?.couponTrackInfo
            val poiId = enterParam?.poiId ?: ""
            val poiDetailEnterFrom = enterParam?.poiDetailEnterFrom ?: ""
            val poiDetailEnterMethod = enterParam?.poiDetailEnterMethod ?: ""
            val pdpEnterFrom = enterParam?.pdpEnterFrom ?: ""
            val pdpEnterMethod = enterParam?.pdpEnterMethod ?: ""
            val enterFrom = enterParam?.enterFrom ?: ""
            val enterMethod = enterParam?.enterMethod ?: ""
            val collectInfo = enterParam?.collectInfo ?: ""
            // Missing maps default to empty, so the forEach calls below run over nothing.
            val passThroughInfo = enterParam?.passThroughInfo ?: mutableMapOf()
            val trackInfo = enterParam?.trackInfo ?: mutableMapOf()
            val btmPageId = enterParam?.btmPageId.orEmpty()
            // trigger popup type
            val popupType = exitConfirmModalData.type

            val logParams = JSONObject()
            // Pass-through entries go in first, so the fixed keys written after them with
            // JSONObject.put replace any pass-through entry of the same name. enter_from is always
            // order_submit_page, while the caller's own entry values go under
            // order_submit_enter_from and order_submit_enter_method.
            passThroughInfo.forEach { (key, value) -> putParam(key, value?.toString(), logParams) }
            logParams.put("poi_id", poiId)
            logParams.put("enter_from", "order_submit_page")
            logParams.put("poi_detail_enter_from", poiDetailEnterFrom)
            logParams.put("poi_detail_enter_method", poiDetailEnterMethod)
            logParams.put("pdp_enter_from", pdpEnterFrom)
            logParams.put("pdp_enter_method", pdpEnterMethod)
            logParams.put("order_submit_enter_from", enterFrom)
            logParams.put("order_submit_enter_method", enterMethod)
            putCollectInfo(collectInfo, logParams)
            trackInfo.forEach { (t, u) -> putParam(t, u.toString(), logParams) }
            skuPrice?.let {
                putParam("discount", skuPrice.discountNum.toString(), logParams)
                putParam("discount_type", skuPrice.discountType, logParams)
                putParam("currency", skuPrice.currency, logParams)
                putParam("save_amount", skuPrice.saveAmount, logParams)
            }
            // Each sub-price of the current breakdown becomes its own param, named by its key and
            // valued by its amount.
            subPriceList?.forEach {
                putParam(it.key, it.priceAmount, logParams)
            }
            putParam("coupon_info", couponInfo, logParams)
            putParam("btm_page_id", btmPageId, logParams)
            putParam("popup_type", popupType, logParams)

            val customData = exitConfirmModalData.customData
            // The current sub-price key selects a per-price override from the modal's custom data;
            // a null key, map or entry leaves the modal's own title, rich title and sub-prices in
            // use.
            val combinePriceItem = customData?.subPriceList?.get(currentSubPriceKey)

            val dialogContent = DialogContent(
                combinePriceItem?.title ?: exitConfirmModalData.title,
                combinePriceItem?.richTextTitle ?: exitConfirmModalData.richTextTitle,
                null,
                richTextMsg = exitConfirmModalData.richTextMsg,
                actionList = exitConfirmModalData.actionList,
                customData = exitConfirmModalData.customData,
                type = exitConfirmModalData.type
            )
            val subPrices = combinePriceItem?.subPrices
                ?: exitConfirmModalData.customData?.subPrices

            val builder = TextSheetBuilder(context)
            // The plain title-and-message layout is used only when there is no sub-price list and
            // a rich message exists. Otherwise DiscountContainerView is used, and with neither a
            // list nor a message it shows just the title with its panel hidden.
            if (subPrices == null && dialogContent.richTextMsg != null) {
                val titleSpannable = if (dialogContent.richTextTitle != null) {
                    SpannableUtils.make(context) {
                        renderRichTextDocument(dialogContent.richTextTitle)
                    }
                } else dialogContent.title

                builder.setTitle(titleSpannable)
                val bodySpannable = SpannableUtils.make(context) {
                    renderRichTextDocument(dialogContent.richTextMsg)
                }
                builder.setMessage(bodySpannable)
            } else {
                val content = DiscountContainerView(context)
                content.bindContent(dialogContent, subPrices)
                builder.contentItem = ViewContentItem(content)
            }

            // The modal type picks one of three header images, and any unmatched or null type
            // takes the last one.
            val titleImageRes = when (dialogContent.type) {
                "save_amount", "discount_ratio" -> R.drawable.ue
                "history_sales", "30_days_sales" -> R.drawable.sn
                else -> R.drawable.r_
            }
            val titleImage = DrawableScope().drawable {
                drawableCompat = titleImageRes
            }.build(context)
            val topContent = DialogTopImage(0, context, titleImage).createView().also {
                it.setPadding(0, dp(24).pixels, 0, 0)
            }
            builder.setContentView(topContent)
            // Each action from the modal data gets a handler. Confirm cancels the sheet and then
            // runs interceptContinue, cancel only closes the sheet, and any other id closes
            // nothing. Every tap, whatever its id, reports reconfirm_popup_action with the same
            // logParams object.
            builder.bindActions {
                dialogContent.actionList?.forEach { actionModel ->
                    addAction(actionModel) { dialog ->
                        when (actionModel.actionId) {
                            "confirm" -> {
                                dialog.cancel()
                                interceptContinue?.invoke()
                                FeedLogger.instance.log("poi", "user exit order submit page")
                            }
                            "cancel" -> {
                                dialog.cancel()
                            }
                        }
                        EventReporter.report(
                            eventName = "reconfirm_popup_action",
                            params = logParams,
                            ext = PageFinderExtData(PageFinder.via(logParams.optString("btm_page_id")))
                        )
                    }
                }
            }
            builder.cancelable = false
            TextSheet(builder).show()
            // PageFinder is resolved from the btm_page_id stored in logParams; optString returns
            // an empty string if that key is absent.
            val finder = PageFinder.via(logParams.optString("btm_page_id"))
            EventReporter.report(
                eventName = "reconfirm_popup_show",
                params = logParams,
                ext = PageFinderExtData(finder)
            )
            // The key is the current user id followed directly by the string form of skuIds, built
            // the same way as in the limit check, so the check and the record use the same key.
            freqLazy.value?.recordShow(
                "${(ServiceLocator.getAccountService() as AccountUserService).getCurUserId()}${skuIds}"
            )
            // True is returned as soon as the sheet is shown, without waiting for an action;
            // interceptContinue runs later, and only from the confirm handler.
            return true
        } else {
            return false
        }
    }
}

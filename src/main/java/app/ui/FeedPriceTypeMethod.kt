/*
 * Handles a bridge call that sets or clears the feed card price type. It stores the value in the
 * page record's price map and in the tracking SDK's page parameters, through `BtmPageReporter` for
 * writes. Each outcome, including any thrown error, ends in exactly one callback.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.util.concurrent.ConcurrentHashMap

class FeedPriceTypeMethod : BaseBridgeMethod8<FeedPriceTypeParam, FeedPriceResult>() {
    override fun handle(
        param: FeedPriceTypeParam,
        callback: CompletionBlock<FeedPriceResult>,
        tc: BridgeContext2,
    ) {
        try {
            // When page source is disabled, the call fails with code 0 and touches no state.
            if (EcomConfigHolder.current().pageSourceEnable == 1) {
                val curRecord = PageRecordManager.getCurrentRecord()
                // Only the current record gets a price map created here. If `cardRecord` is a
                // different record whose map is null, the safe calls below skip the put or remove.
                if (curRecord?.priceMap == null) {
                    curRecord?.priceMap = ConcurrentHashMap()
                }

                // Prefers the record found for the container view's parent, and falls back to the
                // current record when the parent is not a `View` or has no record.
                val cardRecord = (IBridgeSdkContext?.view?.parent as? View)?.let {
                    PageRecordManager.findRecord(it, null)
                } ?: PageRecordManager.getCurrentRecord()

                if (param.isAdd) {
                    cardRecord?.priceMap?.put(
                        "feed_ec_card_price_type",
                        normalizePriceType(param.priceType)
                    )

                    // Written without the prefix, so `getEcParam` would not find it under this
                    // key.
                    listOf(PageFinder.via(IBridgeSdkContext?.view)).also {
                        BtmPageReporter.setBcmPageParam(
                            "feed_ec_card_price_type",
                            normalizePriceType(param.priceType),
                            it,
                            asPrefix = false,
                        )
                    }
                } else {
                    cardRecord?.priceMap?.remove("feed_ec_card_price_type")

                    // Clearing runs only when BTM is enabled. It falls back to the currently
                    // resumed page when the view's finder has no page info.
                    listOf(PageFinder.via(IBridgeSdkContext?.view)).run {
                        if (BtmPageReporter.isBtmEnabled()) {
                            val finder = find {
                                BtmSDK.getBtmPageInfoV2(it) != null
                            } ?: PageFinder.via(BtmSDK.currentResumedPage)
                            BtmChainProvider.service.clearBcmPageParams(
                                finder,
                                listOf("feed_ec_card_price_type"),
                            )
                        }
                    }
                }

                // Success returns a model created for the container, with no fields set here.
                val response = XModelFactory.createModelFor(
                    IBridgeSdkContext?.containerID,
                    FeedPriceResult::class,
                ) as FeedPriceResult
                callback.onSuccess(response, "success")
            } else {
                BridgeCallbacks.callbackError(callback, 0, "no enable")
            }
        } catch (e: Throwable) {
            BridgeCallbacks.callbackError(callback, 0, "set priceType error")
        }
    }

    companion object {
        /**
         * Keeps a price type that matches some `FeedPriceType` value, and maps anything else, null
         * included, to the `VIDEO` value. For example, "xyz" becomes `FeedPriceType.VIDEO.value`.
         */
        @JvmStatic
        fun normalizePriceType(priceType: String?): String =
            FeedPriceType.values().any { it.value == priceType }
                .let { if (it) priceType else FeedPriceType.VIDEO.value }!!
    }
}

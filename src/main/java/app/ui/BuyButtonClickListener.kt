/*
 * Handles a throttled tap on a product card's buy button. It builds a jump-source token from the
 * card position and the card's tracking data, then opens the shop view through
 * EcSearchCardClickHandler. After that it sends several reports through EcCardEventReporter, each
 * tagged buy_button. The per-card data comes from the EcCardDataHolder entry for the aweme, and
 * navigation starts before any report is sent.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.btm.BcmStandardTrackData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import X.BuyButtonView
import X.EcCardDataHolder
import X.EcCardEventReporter
import X.EcProductCardViewHolder
import X.EcSearchCardClickHandler
import X.ProductClickEventSwitch
import X.ThrottledClickListener
import X.UriParamUtil

class BuyButtonClickListener(
    @JvmField val host: BuyButtonView,
    @JvmField val productViewHolder: EcProductCardViewHolder,
    @JvmField val index: Int,
    @JvmField val aweme: Aweme,
    @JvmField val subModel: EcSearchProductInfo,
    @JvmField val productIds: List<Long>,
    @JvmField val config: FeedEcCardConfig
) : ThrottledClickListener(700) {
    override fun onThrottledClick(view: View?) {
        // A null view ends the tap with no navigation and no reports.
        if (view == null) return
        val context: Context = host.getContext()
        val itemView: View? = productViewHolder.itemView
        val position = index
        // The trackKey read here is only used later, as an argument to reportSearchWordsClick.
        val fallback = EcCardDataHolder.getOrCreate(aweme).trackKey
        val holder = EcCardDataHolder.getOrCreate(aweme)
        // Tracking data comes from feedCardData when it has a bcmStandardTrack, otherwise from
        // fallbackCardData; when both are missing, null goes to buildBcmMap.
        val primary: BcmStandardTrackData? = holder.feedCardData?.bcmStandardTrack
            ?: holder.fallbackCardData?.bcmStandardTrack
        // The card index becomes the _i suffix of the token name, so index 2 ends in d11269_i2.
        val token = BtmSDK.createJumpSourceBtmToken(
            "a2270.b2001.c00184.d11269_i${position}",
            PageFinder.via(itemView),
            BcmParams.LIZJ(EcSearchCardClickHandler.buildBcmMap(primary, subModel))
        )
        // The pending flag is set before openViewInShopSchema runs, so it is already true during
        // that call.
        EcSearchCardClickHandler.hasPendingClick = true
        EcSearchCardClickHandler.openViewInShopSchema(position, context, subModel, config, aweme, "buy_button", token, productIds)

        EcCardEventReporter.reportCardClick(aweme, config, "buy_button")

        // The switch only changes the event name; the product_id and enter_click_area params are
        // the same either way.
        val moduleClickEvent = if (ProductClickEventSwitch.isEnabled()) "tiktokec_product_click" else "tiktokec_module_click"

        EcCardEventReporter.reportProductEvent(moduleClickEvent, position, aweme, config, subModel) { params ->
            params["product_id"] = subModel.productId
            params["enter_click_area"] = "buy_button"
        }

        EcCardEventReporter.reportSearchWordsClick(
            aweme, config, productIds, fallback, "buy_button",
            UriParamUtil.productIdString(subModel.productId)
        )

        EcCardEventReporter.reportProductShow("tiktokec_button_click", position, aweme, config, subModel)

        EcCardEventReporter.reportCardStay(aweme, config, "click", areaTag = "buy_button")
    }
}

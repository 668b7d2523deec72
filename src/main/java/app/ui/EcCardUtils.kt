/*
 * Shared helpers for the card adapters: they map a config's content type to a layout, report when
 * the shown type differs from the expected one, and parse the card data that is stored as JSON on
 * the feed item. They also pick the first product style and post tracking to the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle.FeedEcCardContentProductStyle
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import org.json.JSONObject

object EcCardUtils {
    fun getCardLayoutType(config: FeedEcCardConfig?): CardLayoutType {
        // A null config or an unlisted code falls to LINEAR. For example, 102 gives SINGLE_CARD3
        // and 105 gives LINEAR.
        return when (config?.contentType) {
            1 -> CardLayoutType.LINEAR
            100 -> CardLayoutType.SINGLE_CARD
            101 -> CardLayoutType.SINGLE_CARD2
            103 -> CardLayoutType.SINGLE_CARD4
            104 -> CardLayoutType.FOUR_GRIDS
            102 -> CardLayoutType.SINGLE_CARD3
            201 -> CardLayoutType.FULL_SCREEN
            else -> CardLayoutType.LINEAR
        }
    }

    fun reportWrongType(config: FeedEcCardConfig, aweme: Aweme, shouldShowType: Int) {
        // Fires only on a mismatch. A missing aweme id or content type is sent as an empty string.
        if (config.contentType != shouldShowType) {
            EventTracker28.onEvent("rd_tiktokec_search_card_wrong_type", JSONObject().apply {
                put("aweme_id", aweme.aid ?: "")
                put("current_show_type", config.contentType ?: "")
                put("should_show_type", shouldShowType)
                put("request_id", config.searchCardInfo?.mallRequestId)
                put("sub_request_id", aweme.requestId)
            })
        }
    }

    fun parseCardData(aweme: Aweme?): FeedEcCardData? {
        // The outer JSON comes from the item's card insert status. Only when that parse yields an
        // object are its three nested JSON strings parsed into config, style and search data.
        return JsonListUtils.parse(FeedEcCardData::class.java, aweme?.cardInsertInfo?.cardInsertStatus)?.apply {
            cardConfig = JsonListUtils.parse(FeedEcCardConfig::class.java, cardConfigJson)
            cardStyle = JsonListUtils.parse(FeedEcCardStyle::class.java, cardStyleJson)
            searchCardData = JsonListUtils.parse(FeedEcSearchCardData::class.java, feedEcomSearchCardJson)
        }
    }
    fun findProductStyle(contentStyle: FeedEcCardStyle?): FeedEcCardContentProductStyle? {
        // Returns null when the style or its list is null, and otherwise the list's first entry.
        val styleList = contentStyle?.cardContentProductStyleList ?: return null
        return ListHelper.getFirstItem(styleList)
    }
    fun trackAbility(aweme: Aweme, dataLayerAbility: DataLayerAbility) {
        MainThreadRunner5.runOnMainThread { FeedTrackUtils3.track(dataLayerAbility, aweme) }
    }
    /**
     * Held in the singleton, so one set is shared by every caller for the life of the process.
     */
    val shownKeys = mutableSetOf<String>()
}

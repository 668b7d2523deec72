/*
 * Bundles one Aweme with its feed card data, optional config and style, its EcCardDataHolder cache
 * entry and the product list. It is the payload type of EcSearchFeedCardState's AsyncState.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.feed.model.Aweme

data class EcSearchFeedCardBizData(
    val aweme: Aweme,
    val cardData: FeedEcCardData,
    val cardConfig: FeedEcCardConfig?,
    val cardStyle: FeedEcCardStyle?,
    val cardCache: EcCardDataHolder,
    val productList: List<EcSearchProductInfo>,
)

package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS135S1200000_29
import kotlin.jvm.internal.AwS591S0100000_29

suspend fun preloadVideoWithDiff(
    controller: MallFeedController,
    oldPageData: MixMallPageData,
    newPageData: MixMallPageData,
    previousPage: String?
) {
    runCatching {
        val flattenTabItems = MallFeedController.flattenSectionItems(oldPageData)
        val set = ChildViewFinder.`toSet`(
            ChildViewFinder.`filter`(
                AnchorList(flattenTabItems),
                AFwS266S0000000_29.`get$arr$`(112)
            )
        )
        val flattenTabItems2 = MallFeedController.flattenSectionItems(newPageData)
        // Only items of the new page that are not in the old page's set
        val items = ChildViewFinder.`toList`(
            ChildViewFinder.`map`(
                ChildViewFinder.`map`(
                    AnchorList(flattenTabItems2),
                    AwS591S0100000_29(set, 89)
                ),
                AFwS266S0000000_29.`get$arr$`(113)
            )
        )
        AwS135S1200000_29(previousPage, set, items, 6)
        FeatureFlagHolder2.ensureFlag()
        if (items.isEmpty()) {
            return@runCatching
        }
        val service = VideoDetailLoadServiceHolder.getService() ?: return@runCatching
        val params = VideoDetailRequestParams(CollectionWrapper.of(FeedItemsKey.FEED_ITEMS_CUT.value), items.toCollection(ArrayList()))
        service.preloadDetail(params, false, previousPage)
    }
}

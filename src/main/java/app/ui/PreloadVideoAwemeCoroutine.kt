/*
 * Preloads video detail data for the items of the mall page's selected tab, inside runCatching, so
 * any failure is swallowed. It maps tab items to detail params and runs the page bookkeeping call.
 * On non-preload calls it clears the preload cache for previousPage, and it sends a non-empty list
 * to the detail load service.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams
import kotlin.jvm.internal.AwS25S1110000_14

    suspend fun preloadVideoAweme(
        pageData: MixMallPageData?,
        isPreload: Boolean,
        previousPage: String?
    ) {
        runCatching {
            // Items of the selected tab, falling back to the default tab
            val tabData = pageData?.tabData()
            val selectedTab = if (tabData != null) {
                // A negative selectedIndex picks the first tab. An out-of-range index yields null,
                // which falls back to the default tab's items.
                tabData.tabs.getOrNull(if (tabData.selectedIndex < 0) 0 else tabData.selectedIndex)
            } else {
                null
            }
            val flattenTabItems = selectedTab?.items ?: pageData?.defaultTab?.items
            // Items the builder returns null for are dropped by listOfNotNull.
            val items = flattenTabItems?.flatMap { item ->
                listOfNotNull(
                    VideoDetailParamsBuilder.build(
                        DetailLoadType.LOAD_AWEME_DETAIL, LoadMode3.LOAD_DATA, item as? VideoDetailSource
                    )
                )
            }
            AwS25S1110000_14(previousPage, isPreload, items, 2)
            FeatureFlagHolder2.ensureFlag()
            if (!isPreload) {
                PreloadCacheCleaner.clean(previousPage)
            }
            if (items == null || items.isEmpty()) {
                return@runCatching
            }
            val service = VideoDetailLoadServiceHolder.getService() ?: return@runCatching
            val params =
                VideoDetailRequestParams(CollectionWrapper.of(FeedItemsKey.FEED_ITEMS_CUT.value), items.toCollection(ArrayList()))
            service.preloadDetail(params, false, previousPage)
        }
    }

/*
 * Loads the first page of the trending list and publishes it as the view model's state. It asks
 * the current operator for the page with bannerInfo. A failure only sets LoadState.FAIL. A success
 * builds one ordered list of row models. For the "auction" channel that is an optional claim row,
 * followed shops, a live section and a video section. Other channels get an optional claim row and
 * one feed section. A load-more footer is added when the backend reports more data, and then list,
 * page data, load state and claim-entrance visibility are set in one setState call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel

suspend fun TrendingListViewModel.fetchTrendingPage() {
    val result = kotlin.runCatching {
        operatorHolder.value.getOperator().loadFirstPage(bannerInfo)
    }
    // On failure only the load state changes; the list and page data keep their previous values.
    if (result.exceptionOrNull() != null) {
        updateLoadState(LoadState.FAIL)
    }
    if (result.isSuccess) {
        val fetchData = result.getOrThrow()
        val styleConfig = fetchData.styleConfig
        // The cursor is cleared after a successful first page; the same bannerInfo object is later
        // passed to loadMore.
        bannerInfo?.cursor = null
        val vms = mutableListOf<Any>()
        var hasClaim = false
        fetchData.voucherData?.let { voucherData ->
            val claim = voucherData.voucher?.voucherList?.firstOrNull()
            // hasClaim decides the claim entrance later: ENABLE when the first voucher's
            // "voucher_id" renders as a non-empty string, otherwise HIDE.
            hasClaim = claim?.let { StringUtils.isNotEmpty("${it["voucher_id"]}") } ?: false
            vms.add(
                ClaimContext(
                    voucherData = voucherData,
                    voucherSchema = styleConfig?.voucherSchema ?: "",
                    voucherBanner = styleConfig?.subTitle ?: "",
                    logPb = claim?.get("da_info").let {
                        // da_info is parsed only when it is a String; a non-string, null or
                        // unparsable value yields an empty mutable map instead of failing the
                        // load.
                        runCatching {
                            GsonUtils.fromJson<Map<String, Any>>(
                                it as? String,
                                MapTypeToken().type
                            )?.toMutableMap() ?: mutableMapOf()
                        }.getOrDefault(mutableMapOf())
                    }
                )
            )
        }
        // Auction pages are built from followShopData, liveFeedData and videoFeedData; every other
        // channel uses only feedData.
        val isAuction = bannerInfo?.channelType == "auction"
        val liveFeedList = fetchData.liveFeedData?.feedList ?: emptyList()
        val videoFeedList = fetchData.videoFeedData?.feedList ?: emptyList()
        if (isAuction) {
            fetchData.followShopData?.followShopList?.let {
                // At most the first 20 followed shops are shown; a list of 5 stays 5.
                val auctionItems = it.take(20)
                vms.add(FollowShopsItem(auctionItems, styleConfig?.subTitle))
            }
            if (liveFeedList.isNotEmpty()) {
                // LiveFeed 标题
                vms.add(TitleItem("live_feed_title", styleConfig?.liveFeedTitle))
                vms.addAll(liveFeedList.mapNotNull {
                    TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
                })
            }
            if (videoFeedList.isNotEmpty()) {
                // VideoFeed 标题
                vms.add(
                    TitleItem(
                        "video_feed_title",
                        styleConfig?.videoFeedTitle,
                        paddingBottom = DpSizes.of(44)
                    )
                )
                val videoItems = videoFeedList.mapNotNull {
                    TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
                }
                vms.addAll(videoItems)
                // In auction mode only the video items go to updateFeedItems; live items are
                // listed but not passed on.
                updateFeedItems(videoItems)
            }
        } else {
            val feedList = fetchData.feedData?.feedList ?: emptyList()
            // Feed 标题
            vms.add(TitleItem("feed_title", styleConfig?.feedTitle))
            // Feed entries that toListItem maps to null are dropped, so the item count can be
            // lower than feedList's.
            val norItems = feedList.mapNotNull {
                TrendingListViewModel.toListItem(it, fetchData.sourceId ?: "")
            }
            updateFeedItems(norItems)
            vms.addAll(norItems)
        }
        TrendingListViewModel.updateList(fetchData.sourceId ?: "", vms)
        // The footer is appended after updateList received vms. Auction shows it if either live or
        // video reports hasMore; with live false and video true the state is SUCCESS.
        val loadState = if (isAuction) {
            if (fetchData.liveFeedData?.hasMore == true || fetchData.videoFeedData?.hasMore == true) {
                vms.add(LoadMoreItem())
                LoadState.SUCCESS
            } else {
                LoadState.NO_MORE_DATA
            }
        } else {
            if (fetchData.feedData?.hasMore == true) {
                vms.add(LoadMoreItem())
                LoadState.SUCCESS
            } else {
                LoadState.NO_MORE_DATA
            }
        }
        // First render time is written once, while it is still 0L, as milliseconds since
        // launchStartTime.
        if (LaunchTimeTracker.firstRenderTime == 0L) {
            LaunchTimeTracker.firstRenderTime =
                System.currentTimeMillis() - LaunchTimeTracker.launchStartTime
        }
        setState {
            copy(
                listItems = vms,
                pageData = fetchData,
                loadState = loadState,
                claimEntranceState = if (hasClaim) {
                    ClaimEntranceState.ENABLE
                } else {
                    ClaimEntranceState.HIDE
                }
            )
        }
    }
}

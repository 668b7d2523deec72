/*
 * Builds and serves search mix-feed cards whose behaviour is fixed by the integer kind given at
 * construction. The init block fills two untyped slots, first and second, with a layout mode, a
 * CardConfig2 or a matcher object, depending on the kind. getLayoutMode, createPager and
 * getDefaultConfig later read those slots back with casts, so each cast must match what init
 * stored for the same kind. collectAwemes uses the kind to pick which model type to cast the
 * source to and which field holds the videos. Any kind an override does not list is passed to
 * BaseAwemeLoader.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.Collections

/**
 * Handles several SearchMixFeed card types, selected by [kind].
 *
 * Depending on the kind, [first] and [second] hold the layout mode, the card config
 * or the pager of that card type.
 */
open class MixFeedCardFactory(@JvmField val kind: Int) : BaseAwemeLoader() {

    /**
     * Assigned in every branch of init, including else, so it is always set once construction
     * ends; its runtime type depends on kind.
     */
    @JvmField
    var first: Any

    /**
     * Like first, its type varies by kind, and createPager and getDefaultConfig cast it without
     * checking.
     */
    @JvmField
    var second: Any

    init {
        // Every branch must assign both slots. The config sits in second for kinds 0–5, 13, 19 and
        // 21, and in first for 6–12, 14–18, 20 and 22; getDefaultConfig mirrors exactly this
        // split.
        when (kind) {
            0 -> {
                // first = pager, second = config
                first = ShopCardLiveMatcher
                second = CardConfig2(
                    isAsyncCard = true, isFullLine = false, layoutType = 0,
                    useDefaultCopyTiming = true, allowBlockListRegion = true,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = false
                )
            }
            1 -> {
                // first = layout mode, second = config
                first = LayoutMode4.ONE_COLUMN
                second = CardConfig2(
                    isAsyncCard = false, layoutType = 1,
                    outOfBlackListLog = true
                )
            }
            2 -> {
                first = LayoutMode4.ONE_COLUMN
                // ModeOneGateB is read once, here, so a later change to that gate does not affect
                // the layoutType of an instance that already exists.
                second = CardConfig2(
                    isAsyncCard = true, isFullLine = true,
                    layoutType = if (ModeOneGateB.isModeOne()) 1 else 0,
                    useDefaultCopyTiming = false, allowBlockListRegion = false,
                    skipFirstCopyTiming = true, shouldLog = true,
                    outOfBlackListLog = true
                )
            }
            3 -> {
                first = LayoutMode4.ALL_COLUMNS
                // MixFeedCardCallback receives this while init is still running; at that point
                // first is already set, but second is not assigned until this config is built.
                second = CardConfig2(
                    isAsyncCard = true, layoutType = 0,
                    useDefaultCopyTiming = true, allowBlockListRegion = true,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = false,
                    callback = MixFeedCardCallback(this)
                )
            }
            4, 5 -> {
                // Kinds 4 and 5 share identical config values and differ only in the pager object
                // kept in first.
                first = when (kind) {
                    4 -> OneColumnCardSource
                    else -> AggregatedVideoRerankHandler
                }
                second = CardConfig2(
                    isAsyncCard = true, isFullLine = false, layoutType = 0,
                    useDefaultCopyTiming = true, allowBlockListRegion = true,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = false
                )
            }
            // These three kinds share one full-line config and differ only in the matcher stored
            // in second.
            6, 7, 15 -> {
                // first = config, second = pager
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = true, layoutType = 0,
                    useDefaultCopyTiming = false, allowBlockListRegion = false,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = true
                )
                second = when (kind) {
                    6 -> AwemeMatcher2
                    7 -> AwemeMatcherSecond
                    else -> BrandZoneAwemeMatcher2
                }
            }
            // Six ad and feed kinds share one async, non-full-line config with layoutType 1; only
            // the matcher in second changes.
            8, 9, 10, 12, 16, 17 -> {
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = false, layoutType = 1,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = false
                )
                second = when (kind) {
                    8 -> MultiAdAwemeMatcher
                    9 -> MultiAdInflowMatcher
                    10 -> MultiAdCardMatcher
                    12 -> MultiAdSearchMatcher
                    16 -> MixFeedAwemeMatcher
                    else -> FeedAwemeMatcher
                }
            }
            11 -> {
                // layoutType is 1 when either check passes; for example, an unsupported device
                // with the dual live preorder gate on still gets 1.
                val layoutType = if (DeviceCapability.isSupported() || SearchDualLivePreorderGate.dualLivePreorderEnabled) 1 else 0
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = true, layoutType = layoutType,
                    useDefaultCopyTiming = false, allowBlockListRegion = false,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = true
                )
                second = SingleLiveLocatorFirst
            }
            13 -> {
                first = LayoutMode4.ONE_COLUMN
                // Only layoutType is passed, so every other setting takes CardConfig2's defaults.
                second = CardConfig2(layoutType = 0)
            }
            14 -> {
                // Unlike kind 11, only the device check decides layoutType here; the preorder gate
                // is ignored.
                val layoutType = if (DeviceCapability.isSupported()) 1 else 0
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = true, layoutType = layoutType,
                    useDefaultCopyTiming = false, allowBlockListRegion = false,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = true
                )
                second = BrandZoneCardSource
            }
            18 -> {
                val layoutType = if (DeviceCapability.isSupported()) 1 else 0
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = false, layoutType = layoutType,
                    skipFirstCopyTiming = false, shouldLog = false,
                    outOfBlackListLog = false
                )
                second = GalleryCardSource
            }
            19, 21 -> {
                // Kinds 19 and 21 share the same minimal config and differ only in layout mode: 19
                // is one column, 21 is all columns.
                first = if (kind == 19) LayoutMode4.ONE_COLUMN else LayoutMode4.ALL_COLUMNS
                second = CardConfig2(isAsyncCard = false, layoutType = 0)
            }
            20, 22 -> {
                // The reverse of kind 14: only the preorder gate decides layoutType, not the
                // device check.
                val layoutType = if (SearchDualLivePreorderGate.dualLivePreorderEnabled) 1 else 0
                first = CardConfig2(
                    isAsyncCard = true, isFullLine = true, layoutType = layoutType,
                    useDefaultCopyTiming = false, allowBlockListRegion = false,
                    skipFirstCopyTiming = true, shouldLog = true,
                    outOfBlackListLog = true
                )
                second = when (kind) {
                    20 -> SingleLiveLocatorSecond
                    else -> SingleLiveLocatorThird
                }
            }
            else -> {
                // Kind 23 and any unlisted kind land here; createPager casts second to
                // ViralSongPositionResolver for 23, and getLayoutMode reads ALL_COLUMNS from
                // first.
                first = LayoutMode4.ALL_COLUMNS
                second = ViralSongPositionResolver
            }
        }
    }

    /**
     * Returns the videos a card carries, or null when the source has none for this kind. The
     * source is cast to the model each kind expects, so a source of another type raises
     * ClassCastException. Kinds with one video wrap it in an immutable singleton list.
     */
    final override fun collectAwemes(source: IncrementalIdSource, root: StreamRoot): List<Aweme>? {
        when (kind) {
            0 -> {
                // Only the live entity of the shop card is used; a missing card or a missing
                // entity both give null.
                val liveEntity = (source as SearchMixFeedBase).shopCard?.liveEntity
                if (liveEntity != null) return Collections.singletonList(liveEntity)
                return null
            }
            2 -> {
                val aw = (source as SearchFeedItem).getAweme()
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            3 -> {
                val feed = source as SearchMixFeed
                // A missing repo or a missing list returns null, and no video is tagged.
                val repo = SearchRepoLocator.locateRepo()
                val result = repo?.loadRepo(feed)?.awemeList
                // Each video is tagged in place before the same list is returned.
                // fullscreen_actual_rank is the 0-based position, so the third video gets "2";
                // search_result_id is added only while the zero-state flag is on.
                result?.let { list ->
                    list.forEachIndexed { i, aw ->
                        if (ZeroStateFlag.isStateZero()) {
                            aw.appendExtraParamUseInSearch("search_result_id", feed.providerDocIdStr)
                        }
                        aw.appendExtraParamUseInSearch("token_type", "tt_inspire_gallery")
                        aw.appendExtraParamUseInSearch("fullscreen_actual_rank", i.toString())
                        aw.appendExtraParamUseInSearch("is_page", "0")
                    }
                }
                return result
            }
            4 -> {
                val feed = source as SearchMixFeed
                val aggVideo = feed.getAggregatedVideo()
                val awemeIds = aggVideo?.getAwemes()?.map { it.getAid() }
                // The full list is returned when the root aweme id is in it, when the fallback id
                // is, or when the feed is an entrance. Otherwise only the first three are kept;
                // for example, a five-video aggregate that matches neither id on a non-entrance
                // feed yields three videos.
                val all = if (awemeIds?.contains(root.awemeId) == true) {
                    feed.getAggregatedVideo()?.getAwemes()
                } else {
                    val fallbackAggVideo = feed.getAggregatedVideo()
                    val fallbackIds = fallbackAggVideo?.getAwemes()?.map { it.getAid() }
                    if (fallbackIds?.contains(root.fallbackAwemeId) == true || feed.isEntrance()) {
                        feed.getAggregatedVideo()?.getAwemes()
                    } else {
                        // take(3) keeps fewer when the list is shorter, so two videos stay two.
                        feed.getAggregatedVideo()?.getAwemes()?.take(3)
                    }
                }
                return all
            }
            5 -> {
                val videos = (source as SearchMixFeed).getAggregatedVideo()?.getAwemes()
                return videos
            }
            // Kind 6 never supplies videos through this path.
            6 -> return null
            7 -> {
                val feedItem = source as SearchFeedItem
                val aw = feedItem.getAweme()
                // Only ad traffic whose raw ad allows display in the detail page is returned; a
                // non-ad aweme, or an ad without that permission, gives null.
                if (aw?.isAdTraffic() == true && aw.getAwemeRawAd()?.searchAdInfo?.canShowInDetailPage == true) {
                    return Collections.singletonList(feedItem.getAweme())
                }
                return null
            }
            8 -> {
                val awemes = (source as SearchMixFeedBase).multiAdCard?.awemeList
                // The return inside the nested lets exits collectAwemes itself with just the first
                // ad; an empty or null list falls through to null. Kinds 9, 10 and 12 repeat this
                // logic.
                awemes?.let { it.firstOrNull()?.let { aw -> return Collections.singletonList(aw) } }
                return null
            }
            9 -> {
                val awemes = (source as SearchMixFeedBase).multiAdCard?.awemeList
                awemes?.let { it.firstOrNull()?.let { aw -> return Collections.singletonList(aw) } }
                return null
            }
            10 -> {
                val awemes = (source as SearchMixFeedBase).multiAdCard?.awemeList
                awemes?.let { it.firstOrNull()?.let { aw -> return Collections.singletonList(aw) } }
                return null
            }
            11 -> {
                val aw = (source as SearchMixFeedBase).singleLive?.aweme
                aw?.let { return Collections.singletonList(it) }
                return null
            }
            12 -> {
                val awemes = (source as SearchMixFeedBase).multiAdCard?.awemeList
                awemes?.let { it.firstOrNull()?.let { aw -> return Collections.singletonList(aw) } }
                return null
            }
            14 -> {
                val aw = (source as SearchFeedItem).getAweme()
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            15 -> {
                val mixFeed = source as SearchMixFeed
                val combined = kotlin.collections.ArrayList<Aweme>()
                mixFeed.brandZoneCard?.let { bz ->
                    val mainVideos = bz.mainVideos
                    // Main videos are added before the official account's videos, so the result
                    // keeps that order and does not remove repeats.
                    if (mainVideos != null && mainVideos.isNotEmpty()) combined.addAll(mainVideos)
                    val accountAwemes = bz.officialAccount?.awemeList
                    if (accountAwemes != null && accountAwemes.isNotEmpty()) combined.addAll(accountAwemes)
                }
                if (combined.isNotEmpty()) {
                    // prepareAweme runs on each collected video before return; if the service
                    // lookup yields null, the videos are returned unprepared.
                    val svc = ServiceManager.get().getService(IAwemeService::class.java)
                    combined.forEach { svc?.prepareAweme(it) }
                }
                // Unlike most kinds, this returns an empty list rather than null when the brand
                // zone card has no videos.
                return combined
            }
            16 -> {
                val aw = (source as SearchFeedItem).getAweme()
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            17 -> {
                val aw = (source as SearchFeedItem).getAweme()
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            18 -> {
                val aw = (source as SearchFeedItem).getAweme()
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            20 -> {
                val aw = (source as SearchMixFeedBase).singleLive?.aweme
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            22 -> {
                val aw = (source as SearchMixFeedBase).singleLive?.aweme
                if (aw != null) return Collections.singletonList(aw)
                return null
            }
            23 -> {
                // Viral song module
                val mixFeed = source as SearchMixFeed
                val videos = mixFeed.getViralSongCard()?.videos
                // Each viral song video gets search params tagged viral_song with the feed's doc
                // id. The list is returned even when empty; null comes only when the card or its
                // video list is missing.
                videos?.let { vids ->
                    for (aw in vids) {
                        val idx = Constants7.viralSongIndex
                        SearchExtraParams.appendSearchParams(mixFeed.providerDocIdStr, aw.getAid(), "viral_song", aw)
                    }
                    return videos
                }
                return null
            }
            else -> return super.collectAwemes(source, root)
        }
    }

    /**
     * Most kinds get a fixed mode. Kinds 1, 2, 3, 13, 19, 21 and 23 read first, which init set to
     * a LayoutMode4 for each of them (23 through the else branch).
     */
    final override fun getLayoutMode(): LayoutMode4 {
        return when (kind) {
            0, 4, 5, 6, 7, 8, 9, 10, 12, 15, 16, 17, 18 -> LayoutMode4.ALL_COLUMNS
            1, 2, 3, 13, 19, 21, 23 -> first as LayoutMode4
            11, 14, 20, 22 -> LayoutMode4.ONE_COLUMN
            else -> super.getLayoutMode()
        }
    }

    /**
     * Returns the single matcher instance built in init, so repeated calls give the same object.
     * It comes from first for kinds 0, 4 and 5 and from second for the other listed kinds; kinds
     * 1, 2, 3, 13, 19 and 21 store no matcher and use the base implementation.
     */
    final override fun createPager(): AwemeMatcher<SearchMixFeed> {
        return when (kind) {
            0 -> first as ShopCardLiveMatcher
            4 -> first as OneColumnCardSource
            5 -> first as AggregatedVideoRerankHandler
            6 -> second as AwemeMatcher2
            7 -> second as AwemeMatcherSecond
            8 -> second as MultiAdAwemeMatcher
            9 -> second as MultiAdInflowMatcher
            10 -> second as MultiAdCardMatcher
            11 -> second as SingleLiveLocatorFirst
            12 -> second as MultiAdSearchMatcher
            14 -> second as BrandZoneCardSource
            15 -> second as BrandZoneAwemeMatcher2
            16 -> second as MixFeedAwemeMatcher
            17 -> second as FeedAwemeMatcher
            18 -> second as GalleryCardSource
            20 -> second as SingleLiveLocatorSecond
            22 -> second as SingleLiveLocatorThird
            23 -> second as ViralSongPositionResolver
            else -> super.createPager()
        }
    }

    /**
     * Picks the CardConfig2 from whichever slot init filled for the kind. Kind 23 and unknown
     * kinds hold no config in either slot, so they use the base default.
     */
    final override fun getDefaultConfig(): CardConfig2 {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 13, 19, 21 -> second as CardConfig2
            6, 7, 8, 9, 10, 11, 12 -> first as CardConfig2
            14, 15, 16, 17, 18 -> first as CardConfig2
            20, 22 -> first as CardConfig2
            else -> super.getDefaultConfig()
        }
    }
}

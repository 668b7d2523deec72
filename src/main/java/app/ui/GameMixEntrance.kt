/*
 * Works out, for one feed entrance, the string key and the class of the shared detail view model
 * that a feed screen should look up. The integer kind given at construction selects one of 44
 * private helpers in the companion. Each helper reads fields or extras of the FeedParam and
 * returns the key paired with a view model class. Most keys are a fixed prefix followed by an
 * identifier such as an activity, product or playlist id, so callers passing the same identifier
 * get the same key, while several kinds return a constant key that every caller shares. The result
 * is null for an unknown kind, and can be null from the two helpers that go through pluggable
 * services.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.video.vm.VideoVerticalViewModel
import com.ss.android.ugc.aweme.footnote.detail.viewmodel.FootNoteFeedListVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.live.mix.game.model.GameCommonMixViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.vm.SpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM
import com.ss.android.ugc.aweme.partnership.model.GameMixHomeViewModel
import com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.inner.PoiCampaignSharedViewModel
import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedDetailViewModel
import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm.SearchVisualInspirationSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.detailfeed.VisualSearchAICardFeedSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.relatedvideos.RelatedVideosFeedSharedVM
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.similarvideo.detail.viewmodel.SimilarVideoListVM
import com.ss.android.ugc.aweme.story.archive.StoryArchListViewModel
import com.ss.android.ugc.aweme.story.archive2.IStoryArchiveV2Service
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService
import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM
import com.ss.android.ugc.aweme.topic.book.detail.vm.BookVideoListVM
import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieVideoListVM
import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListViewModel
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListViewModel
import com.ss.android.ugc.aweme.vibefeed.feed.VibeDetailSharedVM
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedDiggDetailListVM
import com.ss.android.ugc.aweme.video.model.SubOnlyVideoViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.profile.business.profile.search.result.tab.vm.ProfileSearchResultVM

/**
 * kind is a private val read on every call, so one instance keeps answering through the same
 * helper; a value outside 0 to 43 makes every call return null.
 */
class GameMixEntrance(private val kind: Int) : EntranceHandler {
    // Each kind maps the feed param to the key and class of its shared view model.
    override fun getShareVmMapping(
        param: FeedParam
    ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
        // Plain dispatch on kind, so kind 14 runs mapping14, which appends param.activityId to its
        // prefix; negative or larger kinds reach the else branch and yield null instead of
        // throwing.
        return when (kind) {
            0 -> mapping0(this, param)
            1 -> mapping1(this, param)
            2 -> mapping2(this, param)
            3 -> mapping3(this, param)
            4 -> mapping4(this, param)
            5 -> mapping5(this, param)
            6 -> mapping6(this, param)
            7 -> mapping7(this, param)
            8 -> mapping8(this, param)
            9 -> mapping9(this, param)
            10 -> mapping10(this, param)
            11 -> mapping11(this, param)
            12 -> mapping12(this, param)
            13 -> mapping13(this, param)
            14 -> mapping14(this, param)
            15 -> mapping15(this, param)
            16 -> mapping16(this, param)
            17 -> mapping17(this, param)
            18 -> mapping18(this, param)
            19 -> mapping19(this, param)
            20 -> mapping20(this, param)
            21 -> mapping21(this, param)
            22 -> mapping22(this, param)
            23 -> mapping23(this, param)
            24 -> mapping24(this, param)
            25 -> mapping25(this, param)
            26 -> mapping26(this, param)
            27 -> mapping27(this, param)
            28 -> mapping28(this, param)
            29 -> mapping29(this, param)
            30 -> mapping30(this, param)
            31 -> mapping31(this, param)
            32 -> mapping32(this, param)
            33 -> mapping33(this, param)
            34 -> mapping34(this, param)
            35 -> mapping35(this, param)
            36 -> mapping36(this, param)
            37 -> mapping37(this, param)
            38 -> mapping38(this, param)
            39 -> mapping39(this, param)
            40 -> mapping40(this, param)
            41 -> mapping41(this, param)
            42 -> mapping42(this, param)
            43 -> mapping43(this, param)
            else -> null
        }
    }

    /**
     * The helpers are private and static, take the entrance and the param, and within this class
     * are reached only from getShareVmMapping.
     */
    companion object {
        @JvmStatic
        private fun mapping0(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // A null navArgModel or key prints as the text null in the template, so from "feed"
            // with no navArgModel gives "feed_null", shared by every such call with that from
            // value.
            return Pair("${param.from}_${param.navArgModel?.jsbVideoDetailKey}", JSBVideoDetailShareVM::class.java)
        }

        @JvmStatic
        private fun mapping1(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key, so every follow inner feed resolved through this kind maps to one
            // shared view model key.
            return Pair("follow_inner_feed_vm_key", FollowInnerFeedVM::class.java)
        }

        @JvmStatic
        private fun mapping10(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Same key rule and class as mapping8 and mapping9; a null playlist id falls back to
            // an empty key that all callers without a playlist share.
            return Pair(param.playListId ?: "", PlaylistConsumptionViewModel::class.java)
        }

        @JvmStatic
        private fun mapping11(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // The extra must be a String or absent, since any other type makes the cast throw;
            // text that is not an integer, such as "abc", and an absent extra both give 0.
            val intValue = (param.extra["spotlight_profile_detail_extra_key"] as String?)?.toIntOrNull() ?: 0
            // The number, not the original text, goes into the key, so "3" and "03" produce the
            // same key through SpotlightProfileDetailShareVmKey.buildKey.
            return Pair(SpotlightProfileDetailShareVmKey.buildKey(intValue), SpotlightProfileDetailShareVM::class.java)
        }

        @JvmStatic
        private fun mapping12(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Same parsing as mapping11 against a different extra name, defaulting to 0 on absent
            // or non-numeric text.
            val intValue = (param.extra["fan_spotlighted_extra_key"] as String?)?.toIntOrNull() ?: 0
            return Pair(FanSpotlightProfileShareVmKey.buildKey(intValue), FanSpotlightProfileDetailShareVM::class.java)
        }

        @JvmStatic
        private fun mapping13(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("offline_mode_video_list_vm_key")
            // The key embeds the current latestSyncTime, so once that value changes, a new lookup
            // gets a different key from earlier ones.
            sb.append(OfflineModeListVM.latestSyncTime)
            return Pair(sb.toString(), OfflineModeListVM::class.java)
        }

        @JvmStatic
        private fun mapping14(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("game_partnership_mix_page_video")
            // An activityId that prints as 42 gives "game_partnership_mix_page_video42"; mapping15
            // uses a different prefix, so video and home models never share a key for one
            // activity.
            sb.append(param.activityId)
            return Pair(sb.toString(), GameMixVideosViewModel::class.java)
        }

        @JvmStatic
        private fun mapping15(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("game_partnership_mix_page_home")
            // Mirrors mapping14 with the home prefix and GameMixHomeViewModel.
            sb.append(param.activityId)
            return Pair(sb.toString(), GameMixHomeViewModel::class.java)
        }

        @JvmStatic
        private fun mapping16(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair(
                "POI_CAMPAIGN_BUBBLE",
                PoiCampaignSharedViewModel::class.java
            )
        }

        @JvmStatic
        private fun mapping17(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            // The uid comes before the suffix, so uid 7 gives "7_FriendNewVideoSharedVM"; a null
            // uid is appended as the text null.
            sb.append(param.uid)
            sb.append("_FriendNewVideoSharedVM")
            return Pair(sb.toString(), FriendNewVideoSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping18(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Only the uid is passed; the format of the key is decided by
            // CoverImageBinder.buildVmKey.
            return Pair(CoverImageBinder.buildVmKey(param.uid), RecUserVideoListSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping19(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("repost_feed_detail_vm_")
            // The value of fromActivityHashCode separates keys, so 1234 gives
            // "repost_feed_detail_vm_1234".
            sb.append(param.fromActivityHashCode)
            return Pair(sb.toString(), RepostFeedDetailViewModel::class.java)
        }

        @JvmStatic
        private fun mapping2(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("PDP_CREATOR_VIDEO_VM_KEY")
            // mapping3 starts with the same prefix and product id but adds a timestamp, so the two
            // kinds give different keys for the same product.
            sb.append(param.productId)
            return Pair(sb.toString(), PdpCreatorVideoListVM::class.java)
        }

        @JvmStatic
        private fun mapping20(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("search_edm_video_detail_vm")
            sb.append(param.activityId)
            // Activity id, aid and search keyword are appended in that order with no separators; a
            // null keyword adds the text null at the end.
            sb.append(param.aid)
            sb.append(param.searchKeyword)
            return Pair(sb.toString(), SearchEDMVideoDetailSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping21(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // The activity id is passed as text together with the view model's KClass, and
            // SearchFeedUtils.buildKey decides how they are combined.
            val str = SearchFeedUtils.buildKey(param.activityId.toString(), SearchReviewAggregationDetailVideoVM::class)
            return Pair(str, SearchReviewAggregationDetailVideoVM::class.java)
        }

        @JvmStatic
        private fun mapping22(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // The key is just the activity id's text, with no prefix, so it depends on no other
            // field.
            return Pair(param.activityId.toString(), SearchVisualInspirationSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping23(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Both the search id and the activity id go to buildVisualSearchVmKey, which forms the
            // key.
            return Pair(
                VisualSearchVmKeys.buildVisualSearchVmKey(param.searchId, param.activityId),
                VisualSearchAICardFeedSharedVM::class.java
            )
        }

        @JvmStatic
        private fun mapping24(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("visual_search_general_detail_shared_vm")
            sb.append(param.activityId)
            return Pair(sb.toString(), VisualSearchGeneralDetailSharedVM::class.java)
        }

        /**
         * mapping24 and mapping25 build the same key and class, so these two kinds resolve to one
         * shared view model for the same activity id.
         */
        @JvmStatic
        private fun mapping25(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("visual_search_general_detail_shared_vm")
            sb.append(param.activityId)
            return Pair(sb.toString(), VisualSearchGeneralDetailSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping26(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("related_videos_feed_shared_vm")
            // The search id is used when StringUtils.isNonEmpty accepts it, otherwise the activity
            // id; search id "s1" gives "related_videos_feed_shared_vms1" whatever the activity.
            sb.append(if (StringUtils.isNonEmpty(param.searchId)) param.searchId else param.activityId)
            return Pair(sb.toString(), RelatedVideosFeedSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping27(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("series_innerfeed_video_list_feed_vm_key")
            // A missing session id appends the text null, and a value that is not a String makes
            // the cast throw.
            sb.append(param.extra["paid_content_session_id"] as String?)
            return Pair(sb.toString(), SeriesInnerFeedViewModel::class.java)
        }

        @JvmStatic
        private fun mapping28(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("similar_video_list_vm_key", SimilarVideoListVM::class.java)
        }

        @JvmStatic
        private fun mapping29(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
            // With the experiment on, both key and class come from the archive service, and a
            // missing service gives null rather than the default pair.
            return if (StoryArchiveV2Experiment.isEnabled()) {
                val service = pluggableSpi(IStoryArchiveV2Service::class.java)
                service?.getDetailViewModelClass(param)
            } else {
                // With the experiment off, every caller gets this constant key.
                Pair(
                    "story_arch_list",
                    StoryArchListViewModel::class.java
                )
            }
        }

        @JvmStatic
        private fun mapping3(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("PDP_CREATOR_VIDEO_VM_KEY")
            sb.append(param.productId)
            // Appending currentTimeMillis makes calls in different milliseconds produce different
            // keys, so a later lookup for the same product does not get the earlier key.
            sb.append(System.currentTimeMillis())
            return Pair(sb.toString(), SeaPdpCreatorInnerListVM::class.java)
        }

        @JvmStatic
        private fun mapping30(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // An empty string stands in when storyGuideCardKey is null, so all such callers share
            // one key.
            return Pair(param.storyGuideCardKey ?: "", StoryGuideCardShareViewModel::class.java)
        }

        @JvmStatic
        private fun mapping31(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("group_chat_with_story_share_view_model", GroupChatWithStoryShareViewModel::class.java)
        }

        @JvmStatic
        private fun mapping32(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
            // Null when the service is not available or when its resolveDetailVm returns null.
            return pluggableSpi(IStoryHighlightsService::class.java)?.resolveDetailVm(param)
        }

        @JvmStatic
        private fun mapping33(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("tako_double_column_video_recommend", TakoDoubleColumnVideoShareVM::class.java)
        }

        @JvmStatic
        private fun mapping34(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("BOOK_VIDEO_LIST_VM_KEY")
            // Book id then page id follow the prefix with no separator; an absent extra prints as
            // null, so book "b" with no page gives "BOOK_VIDEO_LIST_VM_KEYbnull".
            sb.append(param.extra["book_id"] as String?)
            sb.append(param.extra["page_id"] as String?)
            return Pair(sb.toString(), BookVideoListVM::class.java)
        }

        @JvmStatic
        private fun mapping35(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("MOVIE_VIDEO_LIST_VM_KEY")
            // Same layout as mapping34 with the movie id; a non-String extra makes the cast throw.
            sb.append(param.extra["movie_id"] as String?)
            sb.append(param.extra["page_id"] as String?)
            return Pair(sb.toString(), MovieVideoListVM::class.java)
        }

        @JvmStatic
        private fun mapping36(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // The repository builds the key from event type and fromActivityHashCode; mapping37
            // passes the same two values to a separate timeline builder.
            return Pair(
                UpvoteRepository.repository.buildRepostKey(param.eventType, param.fromActivityHashCode),
                RepostListViewModel::class.java
            )
        }

        @JvmStatic
        private fun mapping37(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Uses buildRepostTimelineKey rather than buildRepostKey, so the timeline list is
            // keyed apart from the repost list of mapping36.
            return Pair(
                UpvoteRepository.repository.buildRepostTimelineKey(param.eventType, param.fromActivityHashCode),
                RepostTimelineListViewModel::class.java
            )
        }

        @JvmStatic
        private fun mapping38(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("share_vibe_feed_vm_key", VibeDetailSharedVM::class.java)
        }

        @JvmStatic
        private fun mapping39(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("VIBE_FEED_LIST_KEY", VibeFeedDiggDetailListVM::class.java)
        }

        @JvmStatic
        private fun mapping4(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("video_vertical_view_model_key", VideoVerticalViewModel::class.java)
        }

        @JvmStatic
        private fun mapping40(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("sub_only_video", SubOnlyVideoViewModel::class.java)
        }

        @JvmStatic
        private fun mapping41(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key; mapping42 uses a different constant for the inner nearby feed.
            return Pair("NEARBY_FEED_DOUBLE_COLUMN", NearbyFeedSharedViewModel::class.java)
        }

        @JvmStatic
        private fun mapping42(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key distinct from the double-column key of mapping41.
            return Pair("NEARBY_FEED_INNER", NearbyFeedInnerSharedViewModel::class.java)
        }

        @JvmStatic
        private fun mapping43(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("profile_search_result")
            // A missing profile_search_page extra gives "profile_search_resultnull"; a page value
            // "2" gives "profile_search_result2".
            sb.append(param.extra["profile_search_page"] as String?)
            return Pair(sb.toString(), ProfileSearchResultVM::class.java)
        }

        @JvmStatic
        private fun mapping5(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("footnote_feed_list_vm_key", FootNoteFeedListVM::class.java)
        }

        @JvmStatic
        private fun mapping6(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Constant key shared by all callers of this kind.
            return Pair("inbox_skylight_list_vm", SkylightListViewModel::class.java)
        }

        @JvmStatic
        private fun mapping7(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            val sb = StringBuilder()
            sb.append("game_mix_feed_view_model")
            // The video type follows the prefix directly, so a videoType that prints as 2 gives
            // "game_mix_feed_view_model2".
            sb.append(param.videoType)
            return Pair(sb.toString(), GameCommonMixViewModel::class.java)
        }

        @JvmStatic
        private fun mapping8(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Same key rule and class as mapping9 and mapping10, empty when playListId is null.
            return Pair(param.playListId ?: "", PlaylistConsumptionViewModel::class.java)
        }

        @JvmStatic
        private fun mapping9(
            entrance: GameMixEntrance, param: FeedParam
        ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
            // Same key rule and class as mapping8 and mapping10.
            return Pair(param.playListId ?: "", PlaylistConsumptionViewModel::class.java)
        }
    }
}

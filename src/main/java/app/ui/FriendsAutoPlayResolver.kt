/*
 * Builds the detail-page event parameters for friends-feed items, choosing among simple, normal
 * and repost posts, text-post detail, collapsed repost feeds and the friends home tab. buildParams
 * first records an auto-play decision in the shared autoPlay field, then delegates to
 * buildDetailParams, which reads that field while filling FeedDetailParams. The session and live
 * builders delegate directly without touching autoPlay. Their auto-play value therefore comes from
 * the last buildParams call on the same instance, or from a branch fallback when none has run yet.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isPhotoMode

class FriendsAutoPlayResolver : MobParamsProvider {

    /**
     * buildParams writes this auto-play decision and buildDetailParams reads it. Null means
     * nothing has been decided yet, and each branch of buildDetailParams supplies its own
     * fallback.
     */
    @JvmField
    var autoPlay: Boolean? = null

    override fun buildParams(feedContext: FeedParamContext): EventParam3 {
        val provider = feedContext.mobParamsProvider
        val feedParam = provider?.param
        val aweme = feedContext.aweme
        // For photo-mode items, buildParams does not update autoPlay and buildDetailParams does
        // not set autoPlayEnabled.
        val isSlideSwitchOpt = aweme != null && isPhotoMode(aweme)
        val isSimplePost = FriendsPageTypes.isNormalPost(feedParam) || FriendsPageTypes.isSimplePost(feedParam) || FriendsPageTypes.isRepost(feedParam)
        // Simple, normal and repost posts always record false, so buildDetailParams reports false
        // rather than its true fallback.
        if (isSimplePost) {
            autoPlay = false
        } else {
            val eventType = provider?.param?.eventType
            if (eventType == "homepage_friends") {
                if (FriendsTabLazyHolder.isFriendsTabEnabled() && !isSlideSwitchOpt) {
                    val mobParams = feedContext.mobParamsProvider?.mobParams
                    if (mobParams != null) {
                        // Only an is_auto_play value of exactly 1 counts as true. When any
                        // enclosing condition fails, autoPlay keeps whatever an earlier call
                        // stored.
                        autoPlay = mobParams.optInt("is_auto_play") == 1
                    }
                }
            }
        }
        return buildDetailParams(feedContext)
    }

    override fun buildSessionParams(feedContext: FeedParamContext): EventParam3 {
        return buildDetailParams(feedContext)
    }

    override fun buildLiveParams(feedContext: FeedParamContext): EventParam3 {
        return buildDetailParams(feedContext)
    }

    /**
     * Fills a FeedDetailParams according to the item type. Simple, normal and repost posts get a
     * v3.0 tracking label. A text-post detail gets the detail flag and comment state. Repost feeds
     * are marked collapsed. Friends home-tab items copy mute, comment, auto-play and entry
     * position from mobParams.
     */
    fun buildDetailParams(feedContext: FeedParamContext): FeedDetailParams {
        val aweme = feedContext.aweme
        val isSlideSwitchOpt = aweme != null && isPhotoMode(aweme)
        val result = FeedDetailParams()
        val feedParam = feedContext.mobParamsProvider?.param
        val isSimplePost = FriendsPageTypes.isNormalPost(feedParam) || FriendsPageTypes.isSimplePost(feedParam) || FriendsPageTypes.isRepost(feedParam)
        if (isSimplePost) {
            result.version = "v3.0"
            val trackData = FriendsV3TrackData(
                try {
                    when {
                        FriendsPageTypes.isSimplePost(feedParam) -> "friends_v3_post_simple_detail"
                        FriendsPageTypes.isNormalPost(feedParam) -> "friends_v3_post_normal_detail"
                        FriendsPageTypes.isRepost(feedParam) -> "friends_v3_repost_detail"
                        FriendsPageTypes.isRepostFeeds(feedParam) -> "friends_v3_repost_feeds_detail"
                        feedParam?.navArgModel?.friendsV3DetailType != "friends_v3_text_post_detail" -> {
                            if (feedParam?.eventType == "homepage_friends" && FriendsTabLazyHolder.isFriendsTabEnabled()) {
                                "friends_v3_feeds"
                            } else {
                                ""
                            }
                        }
                        else -> "friends_v3_text_post_detail"
                    }
                } catch (_: Throwable) {
                    ""
                }
            )
            result.isCollapseReposts = 0
            val baseControllerContext = feedContext.baseControllerContext
            val isTopList = baseControllerContext != null &&
                baseControllerContext.from == "STORY_ENTRANCE_FRIENDS_TOP_LIST"
            // The detail flag is 1 for post-detail track data, or when the controller was opened
            // from the friends top-list story entrance; otherwise it is 0.
            if (trackData.isPostDetail() || isTopList) {
                result.isDetailPage = 1
            } else {
                result.isDetailPage = 0
            }
            result.muteState = "0"
            if (!isSlideSwitchOpt) {
                // With no stored decision this branch defaults to auto-play on. For example, a
                // session build before any buildParams call reports the formatted value of true.
                result.autoPlayEnabled = AutoEnhanceFormatter.format(autoPlay ?: true)
            }
        } else {
            if (feedParam?.navArgModel?.friendsV3DetailType == "friends_v3_text_post_detail") {
                result.isDetailPage = 1
                val mobParams = feedContext.mobParamsProvider?.mobParams
                if (mobParams != null) {
                    result.withComment = mobParams.optInt("is_with_comment")
                }
            } else {
                if (FriendsPageTypes.isRepostFeeds(feedParam)) {
                    result.version = "v3.0"
                    result.isCollapseReposts = 1
                    result.isDetailPage = 0
                } else {
                    val eventType = feedContext.mobParamsProvider?.param?.eventType
                    if (eventType == "homepage_friends" && FriendsTabLazyHolder.isFriendsTabEnabled()) {
                        result.version = "v3.0"
                        result.isCollapseReposts = 0
                        result.isDetailPage = 0
                        val mobParams = feedContext.mobParamsProvider?.mobParams
                        if (mobParams != null) {
                            result.withComment = mobParams.optInt("is_with_comment")
                            result.muteState = mobParams.optInt("is_mute").toString()
                            if (!isSlideSwitchOpt) {
                                // Here the fallback is off, unlike the post branch above.
                                result.autoPlayEnabled = AutoEnhanceFormatter.format(autoPlay ?: false)
                            }
                            val enterPosition = mobParams.optString("enter_position")
                            // An empty enter_position string is stored as null rather than as an
                            // empty value.
                            result.enterPosition = if (enterPosition.isNotEmpty()) {
                                enterPosition
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}

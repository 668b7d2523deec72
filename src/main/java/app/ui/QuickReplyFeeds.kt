/*
 * Helpers that decide whether a video qualifies for quick reply prompts and how often those
 * prompts may show. Feed source names are derived from the panel context, and callers compare them
 * against string literals. Frequency limits are chosen per post type and feed from separate config
 * holders. Each holder yields dismiss days, a global display cap, a daily display cap and an owner
 * scenario.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.followStatus

object QuickReplyFeeds {
    /**
     * True if the video carries an upvote reason, its preload asks to pull upvote info, or the
     * cached list is non-empty. The service is queried only when the first two checks fail.
     */
    fun hasUpvotes(aweme: Aweme): Boolean {
        return aweme.upvoteReason != null || aweme.upvotePreload?.needPullUpvoteInfo == true ||
            UpvoteServiceProxy.instance.getUpvoteList(aweme.aid)?.upvotes?.isNotEmpty() == true
    }

    fun getFeedSourceName(panelContext: PanelContext): String {
        // Repost is checked first, so a context that is both repost and friends yields
        // repost_feed. Only homepage_friends enables the FriendFeedInteractionConfig checks.
        return if (EnterFromResolver.isRepostFeed(panelContext)) {
            "repost_feed"
        } else if (EnterFromResolver.isFriendsFeed(panelContext)) {
            "homepage_friends"
        } else if (EnterFromResolver.isHotFeed(panelContext)) {
            "homepage_hot"
        } else {
            ""
        }
    }

    fun shouldEncourageMuf(aweme: Aweme): Boolean {
        // Requires an author other than the current user, permission from the encourage service,
        // and a followStatus of exactly 2.
        return !UserUtils.isCurrentUser(aweme.author) &&
            EncourageMufServiceDelegate.instance.canEncourage(aweme.authorUid) &&
            aweme.followStatus == 2
    }

    fun getFrequencyInfo(postType: EventModelProvider): ContentionInfo? {
        return when (postType) {
            is SourceModelProvider -> {
                // Friends and hot feeds are tested before repost here, the reverse of the
                // second-source order below; the order matters only for a source that matches
                // both.
                when {
                    EnterFromResolver.isFriendsFeed(postType.source) ||
                        EnterFromResolver.isHotFeed(postType.source) -> {
                        ContentionInfo(
                            globalDismissDayLimit = LikeConfigSettings.getConfig().globalDismissDays,
                            globalCountLimit = LikeConfigSettings.getConfig().globalDisplayCountLimit,
                            dailyCountLimit = LikeConfigSettings.getConfig().dailyDisplayCountLimit,
                            owner = ScenarioOwner.FYP_AND_FRIENDS_MUF_POST,
                        )
                    }

                    EnterFromResolver.isRepostFeed(postType.source) -> {
                        getRepostFrequencyInfo()
                    }

                    else -> {
                        null
                    }
                }
            }

            is SecondSourceModelProvider -> {
                when {
                    EnterFromResolver.isRepostFeed(postType.source) -> {
                        getRepostFrequencyInfo()
                    }

                    EnterFromResolver.isFriendsFeed(postType.source) ||
                        EnterFromResolver.isHotFeed(postType.source) -> {
                        ContentionInfo(
                            ImAffinityConfigB.getConfig().globalDismissDays,
                            ImAffinityConfigB.getConfig().globalDisplayCountLimit,
                            ImAffinityConfigB.getConfig().dailyDisplayCountLimit,
                            ScenarioOwner.FYP_AND_FRIENDS_REPOST,
                        )
                    }

                    else -> {
                        null
                    }
                }
            }

            // The singleton uses the alternate like config whatever its source, while the default
            // second singleton gets no limits.
            SingletonModelProvider.instance -> {
                ContentionInfo(
                    globalDismissDayLimit = LikeConfigSettingsAlt.getConfig().globalDismissDays,
                    globalCountLimit = LikeConfigSettingsAlt.getConfig().globalDisplayCountLimit,
                    dailyCountLimit = LikeConfigSettingsAlt.getConfig().dailyDisplayCountLimit,
                    owner = ScenarioOwner.FYP_AND_FRIENDS_MUF_POST,
                )
            }

            SecondSingletonModelProvider.instance -> {
                null
            }

            else -> {
                // Any other provider type throws rather than returning null.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Positional arguments follow the named order above: dismiss days, global cap, daily cap,
     * owner.
     */
    fun getRepostFrequencyInfo(): ContentionInfo {
        return ContentionInfo(
            QuickReplyRepostTabConfigHolder.getConfig().globalDismissDays,
            QuickReplyRepostTabConfigHolder.getConfig().globalDisplayCountLimit,
            QuickReplyRepostTabConfigHolder.getConfig().dailyDisplayCountLimit,
            ScenarioOwner.REPOST,
        )
    }
}

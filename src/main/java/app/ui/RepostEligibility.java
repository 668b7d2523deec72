/*
 * Decides whether an Aweme may be reposted by running it through an ordered chain of gates. It
 * returns false at the first gate that rejects it and returns true only if every gate passes. Each
 * outcome is logged under the RepostTagMonitor tag as the aid followed by either an avoidBy reason
 * or ": true". The order runs from experiment switches, permission, story and ad checks, ownership
 * and takedown, to playability and deletion. Privacy, subscription, friendship, timer, dynamic-ad,
 * prohibition and Adx checks come last.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RepostEligibility {
    /**
     * isAllowedAweme is static, so callers do not need this instance to use it.
     */
    public static final RepostEligibility instance = new RepostEligibility();

    public static boolean isAllowedAweme(Aweme aweme) {
        // A null Aweme is rejected before any logging, since every log message reads its aid.
        if (aweme == null) {
            return false;
        }
        // The rollback switch picks exactly one experiment gate: the create check when it is on,
        // the consume check when it is off.
        if (RepostRiskChangeRollbackHolder.isRollbackEnabled()) {
            if (!RepostExperimentHelper.isCreateAllowed()) {
                RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy cannot_create_repost")));
                return false;
            }
        } else if (RepostExperimentHelper.isConsumeBlocked()) {
            RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy cannot_consume_repost")));
            return false;
        }
        if (!RepostPermissionHelper.isPermitted(aweme)) {
            RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy no_permission")));
            return false;
        } else if (StoryUtils.isStoryAweme(aweme)) {
            RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_story")));
            return false;
        } else if (AwemeExtKt.isAdTraffic(aweme) && !ServiceManager.get().getService(ICommercePromoteService.class).isPromoteVisible(aweme)) {
            RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_ad")));
            return false;
        } else {
            AwemeCommerceStruct commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
            // Diversion ads log the same is_ad reason as the ad-traffic gate above, so the log
            // line alone does not tell the two cases apart.
            if (commerceVideoAuthInfo != null && commerceVideoAuthInfo.isDiversionAd()) {
                RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_ad")));
                return false;
            } else if (AwemeOwnershipUtils.isMine(aweme) && !UpvoteCountGate.hasUpvotes() && !EnabledConfig.isEnabled()) {
                RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_mine")));
                return false;
            } else if (TakeDownUtils.isFtcTakeDown(aweme)) {
                RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_ftc_take_down")));
                return false;
            } else if (aweme.isCanPlay() && !AwemeExtKt.isDelete(aweme)) {
                // Privacy and friends-only limits apply only to other people's videos. For
                // example, someone else's playable friends-only video seen by a non-friend stops
                // at not_friend.
                if (!AwemeOwnershipUtils.isMine(aweme) && AwemePrivacyUtils.isPrivate(aweme)) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_private")));
                    return false;
                } else if (aweme.isSubOnlyVideo()) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_sub_video")));
                    return false;
                } else if (!AwemeOwnershipUtils.isMine(aweme) && AwemePrivacyUtils.isFriendsOnly(aweme) && !AwemePrivacyUtils.isFriend(aweme)) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy not_friend")));
                    return false;
                } else if (aweme.getVideoControl() != null && aweme.getVideoControl().timerStatus == 0) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy video_end")));
                    return false;
                } else if (AdUtils2.isDynamicAd(aweme)) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy dynamic_ad")));
                    return false;
                } else if (AwemeExtKt.isProhibited(aweme)) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_prohibited")));
                    return false;
                } else if (AdUtils2.isAdx(aweme)) {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy is_Adx")));
                    return false;
                } else {
                    RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme: true")));
                    return true;
                }
            } else {
                RepostTagLogger.logRepost("RepostTagMonitor", StringBuilderPool.release(StringBuilderPool.obtain().append(aweme.getAid()).append(", isAllowedAweme, avoidBy cannot_play_or_delete")));
                return false;
            }
        }
    }
}

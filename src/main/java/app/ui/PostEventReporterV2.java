/*
 * Builds and logs analytics events for clicks in the sub-space feed, reading homePageInfo and
 * isAnchor from the shared SubSpaceFeedState and sending its sectionTitle as space_show_entrance.
 * onReport logs a post-click event with the post's id, type and counts plus the anchor fields, and
 * reportPageClick logs a page-click event with only the anchor fields.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.VoteInfo;

import java.util.List;

import kotlin.text.a0;

import webcast.api.sub.HomePageInfo;

public final class PostEventReporterV2 implements ReportCallbackPgc {

    public final SubSpaceFeedState state;

    public PostEventReporterV2(SubSpaceFeedState state) {
        this.state = state;
    }

    /**
     * A post with both pollInfo and subOnlyVideosBriefInfo counts as vote because the poll check
     * comes first; a post with neither counts as topic.
     */
    public static final String getPostType(SpacePost post) {
        if (post.pollInfo != null) {
            return "vote";
        }
        if (post.subOnlyVideosBriefInfo != null) {
            return "video";
        }
        return "topic";
    }

    // Total votes across all options; null for non-poll posts or when the user has voted.
    public static Long getVoteCount(SpacePost post) {
        SpacePoll poll = post.pollInfo;
        if (poll == null) {
            return null;
        }
        VoteInfo voteInfo = poll.voteInfo;
        if (LiveUtilsKt.isTrue(voteInfo != null ? Boolean.valueOf(voteInfo.hasVoted) : null)) {
            return null;
        }
        SpacePoll currentPoll = post.pollInfo;
        // Option votes are summed as a long, and a missing optionList gives 0; for example,
        // options with 2, 0 and 7 votes give 9.
        long totalVotes = 0L;
        if (currentPoll != null) {
            List<SpacePollOption> options = currentPoll.optionList;
            if (options != null) {
                for (SpacePollOption option : options) {
                    totalVotes += option.votes;
                }
            }
        }
        return totalVotes;
    }

    /**
     * Logs only when both post and the state's homePageInfo are present; a null state leaves
     * homePageInfo null, so nothing is logged.
     */
    @Override
    public final void onReport(SpacePost post, String type) {
        HomePageInfo homePageInfo;
        boolean isAnchor;
        SubSpaceFeedState state = this.state;
        if (state != null) {
            homePageInfo = state.homePageInfo;
            isAnchor = state.isAnchor;
        } else {
            homePageInfo = null;
            isAnchor = false;
        }
        if (post != null && homePageInfo != null) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_post_click");
            event.putValue(post.postId, "post_id");
            event.putValue(getPostType(post), "post_type");
            event.putValue(type, "click_type");
            SubOnlyVideosBriefInfo videoBrief = post.subOnlyVideosBriefInfo;
            event.putValue(videoBrief != null ? Integer.valueOf(videoBrief.totalCount) : null, "video_cnt");
            event.putValue(getVoteCount(post), "vote_cnt");
            event.putValue(post.commentCount, "comment_cnt");
            event.putValue(post.likeCount, "like_cnt");
            event.putValue(post.activeTimeSec, "last_refresh_time");
            // is_user is 1 for a viewer who is not the anchor and 0 for the anchor.
            event.putValue(!isAnchor ? 1 : 0, "is_user");
            // is_onlive is 1 when a0.LJJJ returns false for the home page's jumpUrl.
            event.putValue(!a0.LJJJ(homePageInfo.jumpUrl) ? 1 : 0, "is_onlive");
            User anchor = homePageInfo.anchorInfo;
            // anchor_id is null when the home page has no anchorInfo.
            event.putValue(anchor != null ? Long.valueOf(anchor.getId()) : null, "anchor_id");
            SubSpaceFeedState state2 = this.state;
            event.putValue(state2 != null ? state2.sectionTitle : null, "space_show_entrance");
            event.eventLogger();
        }
    }

    /**
     * Unlike onReport, this takes homePageInfo and isAnchor from the caller and logs without a
     * post; a null info logs nothing, and a null state only leaves space_show_entrance null.
     */
    public final void reportPageClick(String type, HomePageInfo info, boolean isAnchor) {
        if (info == null) {
            return;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_page_click");
        event.putValue(type, "click_type");
        event.putValue(!isAnchor ? 1 : 0, "is_user");
        event.putValue(!a0.LJJJ(info.jumpUrl) ? 1 : 0, "is_onlive");
        User anchor = info.anchorInfo;
        event.putValue(anchor != null ? Long.valueOf(anchor.getId()) : null, "anchor_id");
        SubSpaceFeedState state = this.state;
        event.putValue(state != null ? state.sectionTitle : null, "space_show_entrance");
        event.eventLogger();
    }
}

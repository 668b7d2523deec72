/*
 * Logs a post-show event for each post that comes into view in the feed RecyclerView, once for
 * each stay on screen. reportVisiblePosts collects the posts at the visible positions, reports
 * those that were not in exposedPosts at the previous call, then replaces exposedPosts with the
 * current set. Event fields come from the state of the view model's PostEventReporter and from its
 * static helpers.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.ranges.IntRange;
import kotlin.text.a0;

import webcast.api.sub.HomePageInfo;

public final class PostExposureTracker {

    /**
     * Holds the posts visible at the previous call; the HashSet compares them by SpacePost equals
     * and hashCode.
     */
    public HashSet<SpacePost> exposedPosts;
    public final SubSpaceFeedVM viewModel;

    public PostExposureTracker(SubSpaceFeedVM viewModel) {
        this.viewModel = viewModel;
        this.exposedPosts = new HashSet<>();
    }

    // Reports a show event for each post that became visible since the previous call.
    public final void reportVisiblePosts(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, including none, makes the method do nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            if (lm == null) {
                return;
            }
            int firstVisible = lm.findFirstVisibleItemPosition();
            int lastVisible = lm.findLastVisibleItemPosition();
            // The range covers positions first through last inclusive; with no visible item both
            // are RecyclerView.NO_POSITION (-1), and the bounds check below drops that -1.
            HashSet<Integer> visibleRange = ListUtils17.toHashSet(new IntRange(firstVisible, lastVisible));
            RecyclerAdapter adapter = recyclerView.getAdapter();
            // Only a SubSpaceFeedAdapter is handled; its items are then read through the
            // FeedItemAdapter type.
            if (!(adapter instanceof SubSpaceFeedAdapter)) {
                return;
            }
            FeedItemAdapter feedAdapter = (FeedItemAdapter) adapter;
            if (feedAdapter == null) {
                return;
            }
            ArrayList<CommentEntry> list = feedAdapter.items;
            HashSet<SpacePost> visiblePosts = new HashSet<>();
            for (Integer position : visibleRange) {
                int index = position.intValue();
                // Positions outside the items are skipped, and entries whose getPost is null, such
                // as activity indicators, add nothing.
                if (index >= 0 && index < list.size()) {
                    SpacePost post = ListProtector.get(list, index).getPost();
                    if (post != null) {
                        visiblePosts.add(post);
                    }
                }
            }
            for (SpacePost post : visiblePosts) {
                SpacePost p = post;
                // Example: if the previous call saw {A, B} and {B, C} are now visible, only C is
                // reported.
                if (!this.exposedPosts.contains(p)) {
                    PostEventReporter reporter = this.viewModel.getTracker();
                    SpaceFeedState state = reporter.state;
                    // Without a state or homePageInfo no event is logged, yet the post still
                    // enters exposedPosts below, so it is not reported on the next call while it
                    // stays visible.
                    if (state != null) {
                        HomePageInfo homeInfo = state.homePageInfo;
                        if (homeInfo != null) {
                            boolean isAnchor = state.isAnchor;
                            EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_post_show");
                            eventBuilder.putValue(p.postId, "post_id");
                            eventBuilder.putValue(PostEventReporter.getPostType(p), "post_type");
                            SubOnlyVideosBriefInfo videoBrief = p.subOnlyVideosBriefInfo;
                            eventBuilder.putValue(videoBrief != null ? Integer.valueOf(videoBrief.totalCount) : null, "video_cnt");
                            eventBuilder.putValue(PostEventReporter.getVoteCount(p), "vote_cnt");
                            eventBuilder.putValue(p.commentCount, "comment_cnt");
                            eventBuilder.putValue(p.likeCount, "like_cnt");
                            eventBuilder.putValue(p.activeTimeSec, "last_refresh_time");
                            eventBuilder.putValue(!isAnchor ? 1 : 0, "is_user");
                            eventBuilder.putValue(!a0.LJJJ(homeInfo.jumpUrl) ? 1 : 0, "is_onlive");
                            User anchor = homeInfo.anchorInfo;
                            eventBuilder.putValue(anchor != null ? Long.valueOf(anchor.getId()) : null, "anchor_id");
                            eventBuilder.putValue(reporter.state.spaceUrl, "space_show_entrance");
                            eventBuilder.eventLogger();
                        }
                    }
                }
            }
            // Because the set is replaced rather than added to, a post that scrolls away and back
            // is reported again; the early returns above leave the set unchanged.
            this.exposedPosts = visiblePosts;
        }
    }
}

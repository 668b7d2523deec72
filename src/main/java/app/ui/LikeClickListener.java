/*
 * Debounced like toggle for a post, with 300L passed to the debouncing base class. It updates the
 * holder's like display right away from the post's own count and liked flag, then sends action 0
 * to like or action 1 to unlike through the detail view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class LikeClickListener extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SpacePostViewHolder holder;
    public final TopicPostItem topicItem;

    public LikeClickListener(SpacePost spacePost, SpacePostViewHolder holder, TopicPostItem sectionHeaderItem) {
        super(300L);
        this.post = spacePost;
        this.holder = holder;
        this.topicItem = sectionHeaderItem;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (v != null) {
            if (!this.post.userLiked) {
                this.holder.updateLikeState(this.post.likeCount + 1, true);
                this.holder.detailVm.sendPostAction(this.post.postId, 0, this.topicItem);
                return;
            }
            // Unliking a post whose likeCount is 1 passes 0, and updateLikeState then hides the
            // count text.
            this.holder.updateLikeState(this.post.likeCount - 1, false);
            this.holder.detailVm.sendPostAction(this.post.postId, 1, this.topicItem);
        }
    }
}

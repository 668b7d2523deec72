/*
 * Debounced like toggle for a poll post on the detail screen. It first updates the holder's like
 * display, then sends the matching action to the holder's view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class LikeClickListener2 extends DebouncedClickListener9 {
    public final PollPostItem item;
    public final SpacePost post;
    public final SubSpaceDetailViewHolder holder;

    public LikeClickListener2(SpacePost spacePost, SubSpaceDetailViewHolder subSpaceDetailViewHolder, PollPostItem pollPostItem) {
        super(300L);
        this.post = spacePost;
        this.holder = subSpaceDetailViewHolder;
        this.item = pollPostItem;
    }

    @Override // app.ui.DebouncedClickListener9
    public final void onDebouncedClick(View view) {
        // A null view is ignored.
        if (view != null) {
            SpacePost spacePost = this.post;
            // Example: a post that is not liked, with likeCount 5, shows 6 and the liked icon,
            // then sends action 0. A post that is already liked shows 4 and sends action 1.
            if (!spacePost.userLiked) {
                this.holder.updateLikeState(spacePost.likeCount + 1, true);
                this.holder.vm.sendPostAction(this.post.postId, 0, this.item);
                return;
            }
            this.holder.updateLikeState(spacePost.likeCount - 1, false);
            this.holder.vm.sendPostAction(this.post.postId, 1, this.item);
        }
    }
}

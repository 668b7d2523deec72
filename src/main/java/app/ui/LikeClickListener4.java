/*
 * Debounced listener on the like count of a post row. A click with a non-null view on a post not
 * in preview mode toggles the like through the holder, which redraws the like area and sends the
 * action.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class LikeClickListener4 extends DebouncedClickListener {
    public final SpacePost post;
    public final PostViewHolder holder;
    public final PostItem postItem;
    public LikeClickListener4(SpacePost post, PostViewHolder holder, PostItem postItem) {
        super(300L);
        this.post = post;
        this.holder = holder;
        this.postItem = postItem;
    }
    @Override public final void onThrottledClick(View v) {
        if (v != null) {
            SpacePost spacePost = this.post;
            if (!spacePost.previewMode) {
                this.holder.toggleLike(spacePost, this.postItem);
            }
        }
    }
}

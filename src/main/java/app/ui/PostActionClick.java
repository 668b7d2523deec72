/*
 * Throttled click handler for a post's bottom action. On a non-null view, and when the post is not
 * in preview mode, it calls toggleLike on the feed holder with the captured post and action item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostActionClick extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SubSpaceFeedViewHolder3 holder;
    public final PostBottomActionItem item;

    public PostActionClick(SpacePost post, SubSpaceFeedViewHolder3 holder, PostBottomActionItem item) {
        super(300L);
        this.post = post;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onThrottledClick(View view) {

        if(view != null && !this.post.previewMode){
            this.holder.toggleLike(this.post,this.item);
        }
    }
}

/*
 * Debounced click that opens the post carried by a CommentItem4 through the FeedCommentHolder's
 * view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostPreviewClick extends DebouncedClickListener {
    public final CommentItem4 postState;
    public final FeedCommentHolder holder;

    public PostPreviewClick(CommentItem4 postState, FeedCommentHolder holder) {
        super(300L);
        this.postState = postState;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            SpacePost post = this.postState.post;
            // The click is ignored when the item has no post or the post has previewMode set, so
            // openPost never sees a null or preview post.
            if (post != null && !post.previewMode) {
                this.holder.viewModel.openPost(post);
            }
        }
    }
}

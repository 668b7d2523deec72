/*
 * Plain, undebounced click listener for the whole post row. When the post is not in preview mode
 * it asks the holder's feed view model to open the post's detail.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostFollowClickListener implements View.OnClickListener {
    public final SpacePost post;
    public final PostViewHolder holder;
    public PostFollowClickListener(SpacePost post, PostViewHolder holder) {
        this.post = post;
        this.holder = holder;
    }
    @Override public final void onClick(View v) {
        SpacePost spacePost = this.post;
        if (spacePost.previewMode) return;
        this.holder.feedVm.openPostDetail(spacePost);
    }
}

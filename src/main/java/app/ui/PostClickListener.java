/*
 * Plain click handler with no throttling. Unless the post is in preview mode, it passes the post
 * to the holder's viewModel.onPostClick; the clicked view is not checked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostClickListener implements View.OnClickListener {
    public final SpacePost post;
    public final SubSpaceFeedViewHolder3 holder;

    public PostClickListener(SpacePost post, SubSpaceFeedViewHolder3 holder) {
        this.post = post;
        this.holder = holder;
    }

    @Override
    public final void onClick(View c) {
        if(this.post.previewMode){
            return;
        }
        this.holder.viewModel.onPostClick(this.post);
    }
}

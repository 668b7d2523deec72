/*
 * Debounced listener on a post row's profile name view. Unless the post is in preview mode, it
 * sets the feed state through PostPreviewUpdater, which puts this post into the copied state's
 * second field.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class ProfileClickListener2 extends DebouncedClickListener {
    public final SpacePost post;
    public final PostViewHolder holder;
    public ProfileClickListener2(SpacePost post, PostViewHolder holder) {
        super(300L);
        this.post = post;
        this.holder = holder;
    }
    @Override public final void onThrottledClick(View v) {
        if (v != null) {
            SpacePost spacePost = this.post;
            if (!spacePost.previewMode) {
                this.holder.feedVm.setState(new PostPreviewUpdater(spacePost));
            }
        }
    }
}

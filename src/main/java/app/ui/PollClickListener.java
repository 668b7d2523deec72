/*
 * Click handler that calls openPostDetail on the holder's feed view model with the captured post.
 * The clicked view itself is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PollClickListener implements View.OnClickListener {
    public final SubSpacePollViewHolder holder;
    public final SpacePost post;

    public PollClickListener(SubSpacePollViewHolder subSpacePollViewHolder, SpacePost spacePost) {
        this.holder = subSpacePollViewHolder;
        this.post = spacePost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The post is the one captured when the listener was created at bind time.
        this.holder.vm.openPostDetail(this.post);
    }
}

/*
 * Click handler that calls openPostDetail on the holder's feed view model with the captured post.
 * The clicked view itself is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PgcPollClickListener implements View.OnClickListener {
    public final PgcSubSpacePollViewHolder holder;
    public final SpacePost post;

    public PgcPollClickListener(PgcSubSpacePollViewHolder pgcSubSpacePollViewHolder, SpacePost spacePost) {
        this.holder = pgcSubSpacePollViewHolder;
        this.post = spacePost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The post is the one captured when the listener was created at bind time.
        this.holder.vm.openPostDetail(this.post);
    }
}

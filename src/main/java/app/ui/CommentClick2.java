/*
 * Handles a tap on a comment row by passing the row's post to the holder's
 * SubSpaceFeedVM.onPostClick, ignoring null views, missing posts and posts in preview mode. Clicks
 * arrive through DebouncedClickListener9, built with a 300 interval argument.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

public final class CommentClick2 extends DebouncedClickListener9 {
    public final CategoryUiState item;
    public final CommentHolder holder;

    public CommentClick2(CategoryUiState item, CommentHolder holder) {
        super(300L);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onThrottledClick(View c){
        if(c == null) return;

        SpacePost post = this.item.post;
        if(post == null) return;

        if (post.previewMode == false) {

            SubSpaceFeedVM vm = holder.vm;
            vm.onPostClick(post);
        }
    }

}

package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Click handler that toggles a space post's like state, passing 300L to its base listener. Each
 * click redraws the like icon and count through the holder first, then sends the matching like
 * action for the post id to the holder's detail view model.
 */
public final class LikeClickListener3 extends DebouncedClickListener9 {

    public final SpacePost post;
    public final SpacePostViewHolder2 holder;
    public final TopicFeedItem feedItem;

    public LikeClickListener3(SpacePost post, SpacePostViewHolder2 holder, TopicFeedItem feedItem) {
        this.post = post;
        this.holder = holder;
        this.feedItem = feedItem;
        super(300L);
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            // The choice follows the post's current liked flag: an unliked post shows likeCount +
            // 1 and sends action 0, and a liked post shows likeCount - 1 and sends action 1; for
            // example, 10 likes while unliked shows 11.
            if (!this.post.userLiked) {
                holder.updateLikeState(this.post.likeCount + 1L, true);
                SubSpaceDetailVM vm = holder.vm;
                vm.sendLikeAction(this.post.postId, 0, feedItem);
            } else {
                holder.updateLikeState(this.post.likeCount - 1L, false);
                SubSpaceDetailVM vm = holder.vm;
                vm.sendLikeAction(this.post.postId, 1, feedItem);
            }
        }
    }
}

/*
 * Wraps one SpacePost as a list row of type POST_BTM_ACTION; the row hands back that same post and
 * reuses its postId as the row's item id.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostBottomActionItem extends PollListItem {
    public final SpacePost post;

    public PostBottomActionItem(SpacePost post) {
        this.post = post;
    }

    @Override
    public final SpacePost getPost() {
        return this.post;
    }

    @Override
    public final long getItemId() {
        return this.post.postId;
    }

    @Override
    public final ItemType5 getItemType() {
        return ItemType5.POST_BTM_ACTION;
    }
}

/*
 * List entry that wraps one SpacePost for the post's bottom action row. Its post id is read from
 * the wrapped post, so the post must not be null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PostItem extends CommentEntry {
    public final SpacePost post;
    @Override public final SpacePost getPost() { return this.post; }
    @Override public final long getPostId() { return this.post.postId; }
    @Override public final ItemType5 getItemType() { return ItemType5.POST_BTM_ACTION; }
    public PostItem(SpacePost post) {
        this.post = post;
    }
}

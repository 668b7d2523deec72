/*
 * Wraps one space post as a feed entry of type BLOCK_CONTENT_ITEM, returning that post from
 * getPost and its postId as the entry id.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class BlockFeedItem extends CommentEntry {

    public final SpacePost post;

    public BlockFeedItem(SpacePost spacePost) {
        this.post = spacePost;
    }

    @Override
    public final SpacePost getPost() {
        return this.post;
    }

    @Override
    public final long getId() {
        return this.post.postId;
    }

    @Override
    public final ItemType5 getItemType() {
        return ItemType5.BLOCK_CONTENT_ITEM;
    }
}

/*
 * Wraps one space post as a POLL feed entry with the post's postId as its id; unlike in
 * BlockFeedItem, the post field here is not final.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PollFeedItem extends CommentEntry {

    public SpacePost post;

    public PollFeedItem(SpacePost spacePost) {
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
        return ItemType5.POLL;
    }
}

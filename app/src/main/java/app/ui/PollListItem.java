package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

/**
 * A row of a live space's lists. Each row gives its kind, under either of the two names that the
 * rows and adapters use (getType, getItemType); a row of a post gives the post and its ids.
 */
public abstract class PollListItem {
    public ItemType5 getType() {
        return getItemType();
    }

    public ItemType5 getItemType() {
        return getType();
    }

    public SpacePost getPost() {
        // Rows without a post return null.
        return null;
    }

    public long getPostId() {
        // -1 means the row has no post.
        return -1;
    }

    public long getItemId() {
        // -1 means the row has no item id.
        return -1;
    }
}

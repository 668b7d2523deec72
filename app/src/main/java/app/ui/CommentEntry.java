/*
 * Base feed entry: subclasses give the item type, and getPost, getId and getPostId default to
 * null, -1 and -1.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public abstract class CommentEntry {

    public abstract ItemType5 getItemType();

    public SpacePost getPost() {
        return null;
    }

    public long getId() {
        return -1L;
    }

    public long getPostId() {
        return -1L;
    }
}

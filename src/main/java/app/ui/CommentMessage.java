/*
 * Shows a comment message through the shared user-text builder, styled by this item's layout type
 * and background colour. It passes an empty string and a single space where other items pass a
 * separator and content. The item's user is the message's own user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.CommentsMessage;

public final class CommentMessage extends PublicAreaMessageItem<CommentsMessage> {
    public CommentMessage(CommentsMessage message) {
        super(message);
    }

    @Override
    public final CharSequence getContent() {
        return MessageHelper.buildUserText(((CommentsMessage) this.message).user, "", " ", getLayoutType(), getBackgroundColor(), this);
    }

    @Override
    public final User getUser() {
        return ((CommentsMessage) this.message).user;
    }
}

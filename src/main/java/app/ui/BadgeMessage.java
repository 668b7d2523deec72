/*
 * Presents a locally created action message as a badge item. Its badge type is the message's
 * layout type and its text is the message's own content. Its avatar and user both come from the
 * user in the shared message info.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

public final class BadgeMessage extends PublicAreaMessageItem<LocalActionMessage> {
    public BadgeMessage(LocalActionMessage message) {
        super(message);
    }

    @Override
    public final int getBadgeType() {
        return ((LocalActionMessage) this.message).layoutType;
    }

    @Override
    public final ImageModel getAvatar() {
        User user = getMessageInfo().user;
        // A message with no user gets no avatar, avoiding a null dereference.
        if (user != null) {
            return user.getAvatarThumb();
        }
        return null;
    }

    @Override
    public final CharSequence getContent() {
        return ((LocalActionMessage) this.message).content;
    }

    @Override
    public final User getUser() {
        return getMessageInfo().user;
    }
}

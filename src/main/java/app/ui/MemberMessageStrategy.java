/*
 * Singleton filter rule for member messages: it reads the user and the public-area data straight
 * from the MemberMessage and decides whether to skip, block or fold it.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

public final class MemberMessageStrategy extends PublicScreenMessageFilter {
    public static final MemberMessageStrategy INSTANCE = new MemberMessageStrategy();

    @Override
    public User getMessageUser(User user, Object obj) {
        // Casts without a check, so the filter only works for MemberMessage objects.
        return ((MemberMessage) obj).user;
    }

    @Override
    public boolean shouldSkip(MessageContext3 context, BaseMessage2 message) {
        // When the context is blocked, member messages are never skipped; otherwise the parent
        // rule decides.
        if (context.isBlocked()) {
            return false;
        }
        return super.shouldSkip(context, message);
    }

    @Override
    public boolean isRoomBlocked(MessageContext3 context, BaseMessage2 message) {
        return context.isBlocked();
    }

    @Override
    public boolean shouldFold(BaseMessage2 message, boolean foldEnabled) {
        // Only action 1 folds. With foldEnabled true, displayStyle 2 gives false. With foldEnabled
        // false, a nonzero foldType is needed and displayStyle no longer matters.
        return ((MemberMessage) message).action == 1 && (foldEnabled || ((MemberMessage) message).baseMessage.foldType != 0L) && (((MemberMessage) message).displayStyle != 2 || !foldEnabled);
    }

    @Override
    public PublicAreaMessageCommon getPublicAreaMessage(BaseMessage2 message) {
        return ((MemberMessage) message).publicAreaMessageCommon;
    }
}

/*
 * Resolves the user for local action messages by returning the user passed in, unchanged.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class BadgeUserResolver extends PublicScreenMessageFilter<LocalActionMessage> {
    public static final BadgeUserResolver INSTANCE = new BadgeUserResolver();

    @Override
    public final User resolveUser(User user, Object message) {
        return user;
    }
}

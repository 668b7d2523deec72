/*
 * Shared singleton filter for BaseMessage2 whose resolveUser returns null for every user and
 * object it is given.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class EmptyUserConverter extends PublicScreenMessageFilter<BaseMessage2> {
    public static final EmptyUserConverter INSTANCE = new EmptyUserConverter();

    @Override
    public final User resolveUser(User self, Object obj) {
        return null;
    }
}

/*
 * Looks up the user service through ServiceManager on every call and returns its current user, or
 * null when no IUserService is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class CurrentUserProvider implements CurrentUserSource {

    @Override
    public final User getCurrentUser() {
        IUserService iUserService = ServiceManager.get().getService(IUserService.class);
        User user = null;
        // A missing service gives null rather than an exception, so callers must handle null.
        if (iUserService != null) {
            user = iUserService.getCurrentUser();
        }
        return user;
    }
}

/*
 * Returns the current user's id by looking up IAccountService through ServiceManager on every
 * call; nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CurrentUserIdProvider {
    public static final CurrentUserIdProvider instance = new CurrentUserIdProvider();

    public static String getCurrentUserId() {
        return ServiceManager.get().getService(IAccountService.class).getUserAccount().getCurUserId();
    }
}

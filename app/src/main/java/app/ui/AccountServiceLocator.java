package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/** Finds the account service in the app's service registry. */
public final class AccountServiceLocator {
    public static IAccountUserService getAccountService() {
        return ServiceManager.get().getService(IAccountUserService.class);
    }

    public static IAccountUserService getUserService() {
        return getAccountService();
    }
}

package com.ss.android.ugc.aweme.ecommerce.dependency.account;

import app.ui.ServiceLocator14;

import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;

/**
 * The host's side of the commerce account dependency: the signed-in account and the device, as the
 * app's account user service and device registration know them.
 */
public class AccountDependencyService implements IAccountDependencyService {
    private static volatile AccountDependencyService instance;

    /** What the commerce plugin calls to create the service; a singleton call shares one. */
    public static IAccountDependencyService createIAccountDependencyServicebyMonsterPlugin(boolean singleton) {
        if (!singleton) {
            return new AccountDependencyService();
        }
        if (instance == null) {
            synchronized (AccountDependencyService.class) {
                if (instance == null) {
                    instance = new AccountDependencyService();
                }
            }
        }
        return instance;
    }

    @Override
    public String getUserId() {
        IAccountUserService service = ServiceLocator14.get();
        return service != null ? service.getCurUserId() : null;
    }

    @Override
    public String getDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    @Override
    public boolean isLogin() {
        IAccountUserService service = ServiceLocator14.get();
        return service != null && service.isLogin();
    }
}

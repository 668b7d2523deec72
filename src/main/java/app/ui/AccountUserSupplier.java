/*
 * Function0 that looks up IAccountService through ServiceManager on each invoke and returns its
 * account user service; AudioAccountHelper wraps it in a lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AccountUserSupplier extends LambdaBase implements Function0 {
    public AccountUserSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IAccountService.class).getAccountUserService();
    }
}

/*
 * Function0 that looks up IAccountService through ServiceManager on every invoke and returns its
 * account info, or null when no such service is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AccountServiceProvider3 extends LambdaBase implements Function0 {
    public AccountServiceProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IAccountService service = ServiceManager.get().getService(IAccountService.class);
        if (service != null) {
            return service.getAccountInfo();
        }
        return null;
    }
}

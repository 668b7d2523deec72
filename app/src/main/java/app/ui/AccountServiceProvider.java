/*
 * Zero-argument function that fetches the account service from the service manager on every invoke
 * and returns it as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountServiceProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IAccountService.class);
    }

    public AccountServiceProvider() {
        // Arity 0 matches the no-argument invoke required by Function0.
        super(0);
    }
}

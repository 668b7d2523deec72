/*
 * Zero-argument function that looks up the account service through the service manager each time
 * it is invoked, returning it untyped.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountServiceSecondaryProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IAccountService.class);
    }

    public AccountServiceSecondaryProvider() {
        // Arity 0 declares that invoke takes no arguments.
        super(0);
    }
}

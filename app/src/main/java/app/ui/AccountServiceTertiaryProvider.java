/*
 * Zero-argument function that resolves the account service from the service manager on each call
 * and hands it back as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountServiceTertiaryProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IAccountService.class);
    }

    public AccountServiceTertiaryProvider() {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
    }
}

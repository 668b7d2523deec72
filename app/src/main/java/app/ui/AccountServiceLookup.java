/*
 * Zero-argument function that, each time it is invoked, asks ServiceManager for the
 * IAccountService implementation and returns it as a plain Object.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;


import kotlin.jvm.functions.Function0;

public final class AccountServiceLookup extends Lambda implements Function0 {
    public AccountServiceLookup() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IAccountService.class);
    }
}

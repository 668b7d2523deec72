/*
 * Zero-argument function that returns Boolean true when the account user service reports no active
 * session and false otherwise, queried on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class NotLoggedInProvider extends LambdaBase<Object> implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Boolean.valueOf(!((IAccountService) ServiceManager.get().getService(IAccountService.class)).userService().hasActiveSession());
    }

    public NotLoggedInProvider() {
        super(0);
    }
}

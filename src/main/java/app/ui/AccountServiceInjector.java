/*
 * Configuration callback that sets the type field of the config it receives to the assem type
 * reported by the account main service, which it looks up through the service manager on every
 * call, and then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountMainService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountServiceInjector extends LambdaBase implements Function1 {
    public AccountServiceInjector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ServiceManager.get()
                .getService(IAccountMainService.class)
                .getAccountAssemType();
        return Unit.INSTANCE;
    }
}

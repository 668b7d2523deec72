/*
 * Looks up the new-user debug service from the service manager each time it is invoked, so a
 * caller can defer the lookup until the service is needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService;

import kotlin.jvm.functions.Function0;

public final class NewUserDebugServiceProvider extends LambdaBase implements Function0 {
    public NewUserDebugServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(INewUserDebugService.class);
    }
}

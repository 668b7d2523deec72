/*
 * Configuration callback that asks ServiceManager for the ILauncherService implementation and
 * copies its getAssemType result into the given AssemConfigBase's type; the service is looked up
 * on every invoke, not at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.services.ILauncherService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LauncherServiceBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = ServiceManager.get().getService(ILauncherService.class).getAssemType();
        return Unit.INSTANCE;
    }

    public LauncherServiceBinder() {
        super(1);
    }
}

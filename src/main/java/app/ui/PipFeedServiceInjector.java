/*
 * One-argument function that sets the builder's type to the component class reported by the PiP
 * feed service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PipFeedServiceInjector extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((AssemBuilderFragment) obj).type = ServiceManager.get()
            .getService(IPipFeedService.class).getPipComponentClass();
        // Returns Unit because Function1 needs a return value; only the side effect on the
        // argument matters.
        return Unit.INSTANCE;
    }

    public PipFeedServiceInjector() {
        super(1);
    }
}

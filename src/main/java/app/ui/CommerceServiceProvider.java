/*
 * Supplier that, on each invocation, looks up the ICommerceService implementation from the global
 * ServiceManager and returns it cast to that interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;

import kotlin.jvm.functions.Function0;

public final class CommerceServiceProvider extends LambdaBase implements Function0<ICommerceService> {
    public CommerceServiceProvider() {
        super(0);
    }

    @Override
    public final ICommerceService invoke() {
        return (ICommerceService) ServiceManager.get().getService(ICommerceService.class);
    }
}

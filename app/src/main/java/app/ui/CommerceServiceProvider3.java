/*
 * Zero-argument function that, on each call, looks up the commerce service through the service
 * manager and returns its commerce core.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommerceServiceProvider3 extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ServiceManager.get().getService(ICommerceService.class).getCommerceCore();
    }

    public CommerceServiceProvider3() {
        // Arity 0 matches Function0.
        super(0);
    }
}

/*
 * Zero-argument Kotlin function that returns what ServiceLookup.getServiceOrNull yields for
 * ISeriesLimitedFreeService. Nothing is cached, so each invoke repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LimitedFreeServiceProvider extends Lambda implements Function0 {
    public LimitedFreeServiceProvider() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLookup.getServiceOrNull(ServiceManager.get(), ISeriesLimitedFreeService.class);
    }
}

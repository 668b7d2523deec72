/*
 * Zero-argument function reporting guest mode as a Long: 1 when ServiceManager's IGuestModeService
 * says guest mode is on, 0 otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.IGuestModeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class GuestModeFlagProvider extends LambdaBase<Object> implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(ServiceManager.get().getService(IGuestModeService.class).isGuestMode() ? 1L : 0L);
    }

    public GuestModeFlagProvider() {
        super(0);
    }
}

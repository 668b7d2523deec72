/*
 * Reads interceptor_opt_switches with the five-argument intValue call on SettingsManager2's
 * primary provider and returns the boxed Integer as is on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterceptorOptSwitchesProvider extends Lambda<Integer> implements Function0<Integer> {
    public InterceptorOptSwitchesProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().intValue(31744, 0, 2, "interceptor_opt_switches", true);
    }
}

/*
 * Zero-argument function that reads EcomNetworkInterceptorSwitch.firstSwitch at each invoke, so
 * callers get the current value rather than one fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.EcomNetworkInterceptorSwitch;

import kotlin.jvm.functions.Function0;

public final class InterceptorSwitchFirstGetter extends Lambda implements Function0 {
    public InterceptorSwitchFirstGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EcomNetworkInterceptorSwitch.firstSwitch;
    }
}

/*
 * Zero-argument supplier that returns the isEnabled flag of the current NUJ auto refresh config,
 * boxed as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.NUJAutoRefreshConfigExp;

import kotlin.jvm.functions.Function0;

public final class NujAutoRefreshEnabledProvider extends LambdaBase implements Function0 {

    public NujAutoRefreshEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NUJAutoRefreshConfigExp.INSTANCE.getConfig().isEnabled;
    }
}

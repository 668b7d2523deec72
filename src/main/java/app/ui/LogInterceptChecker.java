/*
 * Kotlin no-argument function that reports whether any opt store of the given interceptor is
 * switched on; it stops at the first enabled store, and an empty store list gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LogInterceptImpl;

import kotlin.jvm.functions.Function0;

public final class LogInterceptChecker extends LambdaBase implements Function0 {
    public final LogInterceptImpl $interceptor;

    public LogInterceptChecker(LogInterceptImpl logInterceptImpl) {
        super(0);
        this.$interceptor = logInterceptImpl;
    }

    @Override
    public final Object invoke() {
        for (OptStoreBase optStoreBase : this.$interceptor.optStores) {
            if (((Boolean) optStoreBase.enabled.getValue()).booleanValue()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}

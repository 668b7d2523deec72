/*
 * Zero-argument supplier that returns FeatureFlags127.currentProcessInfo() each time it is
 * invoked. It keeps no value of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessInfoProvider2 extends LambdaBase implements Function0 {
    public ProcessInfoProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FeatureFlags127.INSTANCE.getClass();
        return FeatureFlags127.currentProcessInfo();
    }
}

/*
 * Zero-argument Function0 whose invoke returns ThreadType2.CPU on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CpuDispatcherProvider extends LambdaBase implements Function0 {
    public CpuDispatcherProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadType2.CPU;
    }
}

/*
 * Returns whether LazyModeHolder's mode number equals 2, reading the deferred value each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyModeIs2 extends Lambda implements Function0 {
    public LazyModeIs2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The int is boxed to an Integer and unboxed again, so the test stays modeLazy's int value
        // == 2.
        Object modeObj = ((Number) LazyModeHolder.modeLazy.getValue()).intValue();
        int mode = ((Number) modeObj).intValue();
        return Boolean.valueOf(mode == 2);
    }
}

/*
 * Returns whether LazyModeHolder's mode number equals 1, reading the deferred value each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyModeIs1Second extends Lambda implements Function0 {
    public LazyModeIs1Second() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The int is boxed to an Integer and unboxed again, so the test is still modeLazy's int
        // value == 1.
        Object modeObj = ((Number) LazyModeHolder.modeLazy.getValue()).intValue();
        int mode = ((Number) modeObj).intValue();
        return Boolean.valueOf(mode == 1);
    }
}

/*
 * Returns whether LazyDrawableHolder.overdrawOpt holds exactly 1, reading the deferred value each
 * invoke; the first access can trigger LazyDrawableHolder's class initialization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyModeIs1Alt extends Lambda implements Function0 {
    public LazyModeIs1Alt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2 optHolder = LazyDrawableHolder.overdrawOpt;
        Object modeObj = optHolder.getValue();
        int mode = ((Number) modeObj).intValue();
        // Any value other than 1, such as 0 or 2, gives false.
        boolean isMode1 = mode == 1;
        return isMode1;
    }
}

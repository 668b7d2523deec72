/*
 * Returns true for any LazyModeValue mode number other than 0, negatives included, reading it each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyModeNotZero extends Lambda implements Function0 {
    public LazyModeNotZero() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag = ((Number) LazyModeValue.modeLazy.getValue()).intValue() != 0;
        return flag;
    }
}

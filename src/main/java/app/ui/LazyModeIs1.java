/*
 * Returns true only when LazyModeValue's mode number is exactly 1; 0, 2 or any other value give
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyModeIs1 extends Lambda implements Function0 {
    public LazyModeIs1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int modeValue = ((Number) LazyModeValue.modeLazy.getValue()).intValue();
        boolean flag = modeValue == 1;
        return flag;
    }
}

/*
 * Lazy body for AiEpModeHolder.modeOneCheck: true only when the mode value is exactly 1, so 2
 * gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeOneCheck2 extends Lambda implements Function0 {
    public ModeOneCheck2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean isModeOne = false;
        if (((Number) AiEpModeHolder.modeValue.getValue()).intValue() == 1) {
            isModeOne = true;
        }
        return Boolean.valueOf(isModeOne);
    }
}

/*
 * Lazy body for AiEpModeHolder.modeAnyCheck: true when the mode value is positive, so 2 gives true
 * while 0 or -1 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeAnyCheck extends Lambda implements Function0 {
    public ModeAnyCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean isAnyMode;
        if (((Number) AiEpModeHolder.modeValue.getValue()).intValue() > 0) {
            isAnyMode = true;
        } else {
            isAnyMode = false;
        }
        return Boolean.valueOf(isAnyMode);
    }
}

package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tests bit 1 of the slide-populate setting, read through its Lazy: 2 or 3 gives true, and 0 or 1
 * gives false.
 */
public final class SlidePopulateFlagTwoCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public SlidePopulateFlagTwoCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        Number flags = (Number) SlidePopulateFeatureFlags.slidePopulateFlags.getValue();
        return (flags.intValue() & 2) == 2;
    }
}

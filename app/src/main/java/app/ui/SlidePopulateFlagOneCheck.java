package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tests bit 0 of the slide-populate setting, read through its Lazy: 1 or 3 gives true, and 0 or 2
 * gives false.
 */
public final class SlidePopulateFlagOneCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public SlidePopulateFlagOneCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        Number flags = (Number) SlidePopulateFeatureFlags.slidePopulateFlags.getValue();
        return (flags.intValue() & 1) == 1;
    }
}

/*
 * Turns the integer at "resize_feed_in_small_screen" into a boolean: only exactly 1 gives true, so
 * 0, 2 or -1 all give false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ResizeFeedSmallScreenGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public ResizeFeedSmallScreenGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "resize_feed_in_small_screen",
                true
        ) == 1;
    }
}

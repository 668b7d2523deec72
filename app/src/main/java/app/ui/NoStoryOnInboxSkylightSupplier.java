/*
 * Boxes the tt_no_story_on_inbox_skylight integer from the primary provider.
 * NoStoryOnInboxSkylightGate keeps it in a Lazy and tests it for being positive, 1 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoStoryOnInboxSkylightSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "tt_no_story_on_inbox_skylight", true));
    }

    public NoStoryOnInboxSkylightSupplier() {
        super(0);
    }
}

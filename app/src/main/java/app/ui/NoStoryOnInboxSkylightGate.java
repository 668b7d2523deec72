/*
 * Interprets tt_no_story_on_inbox_skylight, held in a Lazy, as an on/off switch plus two variants.
 */
package app.ui;

import kotlin.Lazy;

public final class NoStoryOnInboxSkylightGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new NoStoryOnInboxSkylightSupplier());

    /**
     * Any positive value counts as enabled. A value of 3, for example, is enabled yet matches
     * neither isVariantOne nor isVariantTwo.
     */
    public static boolean isEnabled() {
        return ((Number) valueLazy.getValue()).intValue() > 0;
    }

    public static boolean isVariantOne() {
        return ((Number) valueLazy.getValue()).intValue() == 1;
    }

    public static boolean isVariantTwo() {
        return ((Number) valueLazy.getValue()).intValue() == 2;
    }
}

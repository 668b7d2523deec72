/*
 * Defers enable_feelgood_feedback through a Lazy and reduces the integer to an on/off answer.
 */
package app.ui;

import kotlin.Lazy;

public final class FeelgoodFeedbackFlag {

    public static final Lazy<Integer> value = LazyFactory.create(new FeelgoodFeedbackSupplier());

    public static boolean isEnabled() {
        // Only exactly 1 enables it; 0 or 2 both give false.
        return value.getValue().intValue() == 1;
    }
}

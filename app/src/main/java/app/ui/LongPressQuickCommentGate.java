/*
 * Treats long_press_quick_comment as enabled when it is positive, so 1 or 2 enable it while 0 or
 * negatives do not.
 */
package app.ui;

import kotlin.Lazy;

public final class LongPressQuickCommentGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new LongPressQuickCommentSupplier());

    public static boolean isEnabled() {
        return ((Number) valueLazy.getValue()).intValue() > 0;
    }
}

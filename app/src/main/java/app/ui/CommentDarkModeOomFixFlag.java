/*
 * Turns comment_dark_mode_oom_fix into a boolean that is fixed once, at class initialization, and
 * is true only for 1.
 */
package app.ui;

import kotlin.Lazy;

public final class CommentDarkModeOomFixFlag {

    public static final Lazy valueLazy = LazyFactory.lazy(new CommentDarkModeOomFixSupplier());
    public static final boolean enabled = ((Number) valueLazy.getValue()).intValue() == 1;
}

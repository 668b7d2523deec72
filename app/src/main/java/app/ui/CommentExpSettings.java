/*
 * Splits comment_dark_mode_offline into variant flags fixed at class initialization, so later
 * setting changes are not seen.
 */
package app.ui;

import kotlin.Lazy;

public final class CommentExpSettings {

    public static final Lazy valueLazy = LazyFactory.lazy(new CommentDarkModeOfflineSupplier());
    public static final boolean variantOne = ((Number) valueLazy.getValue()).intValue() == 1;
    public static final boolean variantTwo = ((Number) valueLazy.getValue()).intValue() == 2;
    /**
     * Is true for 1 or 2, while 0 or any other value leaves all three flags false.
     */
    public static final boolean variantOneOrTwo = variantOne || variantTwo;
}

/*
 * Returns from getLevel the unchanged im_long_press_share_button_to_quick_share integer from
 * ImQuickShareSupplier, held in a Lazy.
 */
package app.ui;

import kotlin.Lazy;

public final class ShareModeProvider {

    public static final Lazy valueLazy = LazyFactory.lazy(new ImQuickShareSupplier());

    public static int getLevel() {
        return ((Number) valueLazy.getValue()).intValue();
    }
}

/*
 * Reports enable_quick_share_button as on only when it equals 1, reading it through a Lazy over
 * QuickShareButtonSupplier.
 */
package app.ui;

import kotlin.Lazy;

public final class QuickShareButtonGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new QuickShareButtonSupplier());

    public static boolean isEnabled() {
        return ((Number) valueLazy.getValue()).intValue() == 1;
    }
}

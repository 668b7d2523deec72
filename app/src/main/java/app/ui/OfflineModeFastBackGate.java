/*
 * Exposes through isEnabled the boolean that OfflineModeFastBackSupplier derives from
 * offline_mode_fast_back_opt, held in a Lazy.
 */
package app.ui;

import kotlin.Lazy;

public final class OfflineModeFastBackGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new OfflineModeFastBackSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}

/*
 * Exposes through isEnabled the local_service_passthrough_params_enable boolean that
 * LocalServicePassthroughEnableSupplier supplies, held in a Lazy.
 */
package app.ui;

import kotlin.Lazy;

public final class PassThroughGate {

    public static final Lazy valueLazy = LazyFactory.lazy(new LocalServicePassthroughEnableSupplier());

    public static boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}

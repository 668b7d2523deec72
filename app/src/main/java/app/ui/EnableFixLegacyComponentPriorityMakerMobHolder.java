package app.ui;

import kotlin.Lazy;

public final class EnableFixLegacyComponentPriorityMakerMobHolder {
    public static final Lazy value = LazyFactory2.createLazy(new EnableFixLegacyComponentPriorityMakerMobSupplier());

    /**
     * Unboxes directly; any failure thrown by the supplier surfaces on this call.
     */
    public static boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}

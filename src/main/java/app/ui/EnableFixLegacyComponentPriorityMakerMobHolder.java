package app.ui;

public final class EnableFixLegacyComponentPriorityMakerMobHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new EnableFixLegacyComponentPriorityMakerMobSupplier());

    /**
     * Unboxes directly; any failure thrown by the supplier surfaces on this call.
     */
    public static boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}

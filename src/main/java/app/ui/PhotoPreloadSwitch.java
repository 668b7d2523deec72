package app.ui;

public final class PhotoPreloadSwitch {
    public static final DeferredValue2 enabled;

    static {
        // Lazy init using the experiment value
        enabled = LazyFactory2.create(LazyMode.PUBLICATION, new PhotoPreloadExperiment());
    }

    /**
     * Any nonzero experiment value enables preloading, and 0 disables it.
     */
    public static final boolean isEnabled() {
        return ((Number) enabled.getValue()).intValue() != 0;
    }
}

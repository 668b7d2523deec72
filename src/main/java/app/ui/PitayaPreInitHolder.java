package app.ui;

public final class PitayaPreInitHolder {

    /**
     * Default-mode holder; keep it distinct from PitayaRestructInitHolder.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new PitayaPreInitFlag());
}

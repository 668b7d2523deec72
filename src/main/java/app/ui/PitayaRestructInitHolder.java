package app.ui;

public final class PitayaRestructInitHolder {

    /**
     * Default-mode deferred Boolean for pitaya_restruct_init.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new PitayaRestructInitFlag());
}

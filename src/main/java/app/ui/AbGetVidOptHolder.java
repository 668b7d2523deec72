package app.ui;

public final class AbGetVidOptHolder {

    /**
     * The deferred Boolean for ab_get_vid_opt, created in default mode.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new AbGetVidOptFlag());
}

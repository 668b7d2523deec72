package app.ui;

public final class ApplogEventTeaSamplingEnableHolder {

    /**
     * Default-mode holder; unlike some holders here, no LazyMode is passed.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ApplogEventTeaSamplingEnableFlag());
}

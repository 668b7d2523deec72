package app.ui;

public final class PythiaUploadIntervalConfigHolder {

    /**
     * Holds a boxed Long; unbox it through Number, not Boolean.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new PythiaUploadIntervalConfigFlag());
}

package app.ui;

public final class InteractComponentSizeFlag {
    /**
     * Holder only. The integer is read straight from sizeValue.
     */
    public static final DeferredValue2<Integer> sizeValue = LazyFactory2.lazy(new InteractComponentSizeProvider());
}

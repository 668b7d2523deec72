package app.ui;

public final class BrandColorUpdateHolder {
    public static final DeferredValue2<Integer> valueLazy = LazyFactory2.lazy(new BrandColorUpdateGetter());

    /**
     * Unboxes the Integer from valueLazy, so a null value would throw NullPointerException.
     */
    public static int getValue() {
        return valueLazy.getValue();
    }
}

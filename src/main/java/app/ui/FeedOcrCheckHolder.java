/*
 * Evaluates the lazy value during class initialization, so the setting is read at class load;
 * enabled is true for any integer of 1 or more, such as 3, and false for 0.
 */
package app.ui;

public final class FeedOcrCheckHolder {
    public static final boolean enabled;
    public static final LazyValue value;

    static {
        LazyValue lazyValue = LazyFactory2.create(new FeedOcrCheckSupplier());
        value = lazyValue;
        enabled = ((Number) lazyValue.getValue()).intValue() >= 1;
    }
}

/*
 * Reads the mute-launch integer once during class initialization and derives two flags from it:
 * enabled for 1 or 2, and variantTwo only for 2. For example, 1 gives enabled true and variantTwo
 * false, while 0 or 3 give both false.
 */
package app.ui;

public final class OpenAppOnMuteHolder {
    public static final boolean enabled;
    public static final LazyValue value;
    public static final boolean variantTwo;

    static {
        LazyValue lazyValue = LazyFactory2.create(new OpenAppOnMuteSupplier());
        value = lazyValue;
        readValue();
        boolean isVariantTwo = false;
        enabled = readValue() == 1 || readValue() == 2;
        if (readValue() == 2) {
            isVariantTwo = true;
        }
        variantTwo = isVariantTwo;
    }

    public static int readValue() {
        return ((Number) value.getValue()).intValue();
    }
}

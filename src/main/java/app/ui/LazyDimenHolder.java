/*
 * Keeps the ButtonSizeSupplier result in a LazyValue; getIntValue reads it through getValue and
 * unboxes it as a Number.
 */
package app.ui;

public final class LazyDimenHolder {
    public static final LazyDimenHolder INSTANCE = new LazyDimenHolder();
    public static final LazyValue buttonSize = LazyFactory2.create(new ButtonSizeSupplier());

    public static int getIntValue() {
        return ((Number) buttonSize.getValue()).intValue();
    }
}

/*
 * isEnabled is true only for a positive float: -1.0 and 0.0 give false, while 0.5 gives true.
 */
package app.ui;

public final class ProgressAnimationGate {
    public static final LazyValue lazyValue =
        LazyFactory.create(new ProgressAnimationSupplier());

    public static boolean isEnabled() {
        return ((Number) lazyValue.getValue()).floatValue() > 0.0f;
    }
}

/*
 * Array indexed by OrderStatus ordinal in which ORDER_HAVE_CREATED holds 1 and every other status
 * holds 0.
 */
package app.ui;

// Switch lookup table keyed by OrderStatus ordinals.
public final class OrderStatusSwitchMap8 {
    public static final int[] $SwitchMap$app$ui$OrderStatus;

    static {
        int[] iArr = new int[OrderStatus.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the class still
        // initializes.
        try {
            iArr[OrderStatus.ORDER_HAVE_CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$OrderStatus = iArr;
    }
}

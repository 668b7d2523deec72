/*
 * Maps ErrorCode ordinals to switch case numbers: SYSTEM_ERROR gets 1, and every other constant
 * keeps the array default 0.
 */
package app.ui;

public final /* synthetic */ class PaymentErrorCodeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$app$ui$ErrorCode;

    static {
        int length = ErrorCode.values().length;
        int[] result = new int[length];
        try {
            result[ErrorCode.SYSTEM_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ErrorCode = result;
    }
}

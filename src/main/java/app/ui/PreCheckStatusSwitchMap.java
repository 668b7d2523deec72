/*
 * Table from PreCheckStatus ordinals to small case numbers for switch statements. The incorrect
 * app store account, incorrect account and incorrect payment channel statuses map to 1, 2 and 3,
 * and every other status maps to 0.
 */
package app.ui;

public final class PreCheckStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$PreCheckStatus;

    static {
        int[] iArr = new int[PreCheckStatus.values().length];
        // Each entry is guarded, so a constant absent at run time leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            iArr[PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_APP_STORE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_PAYMENT_CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$PreCheckStatus = iArr;
    }
}

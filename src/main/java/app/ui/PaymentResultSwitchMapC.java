/*
 * Builds a ResultStatus-ordinal table that numbers seven statuses 1 to 7 for a switch, including
 * BIND_ERROR as case 6; unlisted statuses stay 0 and reach the default branch. Separate catches
 * keep one missing constant from stopping the assignments after it.
 */
package app.ui;

public final class PaymentResultSwitchMapC {
    public static final int[] $SwitchMap$app$ui$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.SYSTEM_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.VERIFY_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.VERIFY_REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: SUCCESS maps to 4 here, while in the table built without BIND_ERROR it also
            // maps to 4 but SLIDER_REVIEW moves to 6.
            map[ResultStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.NEED_3DS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.BIND_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SLIDER_REVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}

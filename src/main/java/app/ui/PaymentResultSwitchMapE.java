/*
 * Numbers four ResultStatus values from 1 to 4 by ordinal for a switch: the two verify results,
 * SLIDER_REVIEW and SYSTEM_ERROR. SUCCESS and other unlisted statuses stay 0 and go to the default
 * branch, and each entry's own catch keeps one missing constant from stopping the rest.
 */
package app.ui;

public final class PaymentResultSwitchMapE {
    public static final int[] $SwitchMap$app$ui$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.VERIFY_PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.VERIFY_REVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SLIDER_REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SYSTEM_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}

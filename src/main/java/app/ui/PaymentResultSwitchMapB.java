/*
 * Builds a table indexed by ResultStatus ordinal that numbers seven statuses from 1 to 7 for a
 * switch, leaving every other status at 0 so it falls to the default branch. Each assignment has
 * its own catch, so a constant missing at run time leaves only its own slot at 0 while the rest of
 * the table is still filled.
 */
package app.ui;

public final class PaymentResultSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.NEED_CVV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: a SUCCESS status looks up its ordinal here and yields 3, which selects the
            // third case.
            map[ResultStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SYSTEM_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.VERIFY_PASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.VERIFY_REVIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SLIDER_REVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}

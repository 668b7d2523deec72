/*
 * Builds a ResultStatus-ordinal table numbering six statuses 1 to 6 for a switch, with
 * SLIDER_REVIEW as case 6 and no BIND_ERROR entry, so BIND_ERROR and other unlisted statuses stay
 * 0. Each entry's own catch keeps a missing constant from stopping the rest.
 */
package app.ui;

public final class PaymentResultSwitchMapD {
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
            map[ResultStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.NEED_3DS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ResultStatus.SLIDER_REVIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}

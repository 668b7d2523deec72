package app.ui;

/**
 * Maps ResultStatus ordinals to switch cases; only SUCCESS gets case 1, and every other status
 * stays 0.
 */
public final class PaymentResultSwitchMapA {
    public static final int[] $SwitchMap$app$ui$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        try {
            map[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ResultStatus = map;
    }
}

/*
 * Maps ResultStatus6 ordinals to case labels 1, 2 and 3 for Idle, Success and Failure; SUCCESS,
 * BUSINESS_FAIL and ABNORMAL_FAIL keep the default 0.
 */
package app.ui;

public final class ForwardStreamStateSwitchMap {
    public static final int[] ordinalMap = new int[ResultStatus6.values().length];

    static {
        // Each store has its own try, so a constant missing at run time leaves only its slot 0 and
        // class setup still succeeds.
        try {
            ordinalMap[ResultStatus6.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[ResultStatus6.Success.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[ResultStatus6.Failure.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}

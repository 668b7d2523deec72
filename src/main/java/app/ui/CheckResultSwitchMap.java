/*
 * Fills two ordinal-to-case tables in one static block: CheckResult PASSED, FAILED, PENDING become
 * cases 1 to 3, and CheckMode LEGACY, UNIFIED become 1 and 2. Unlisted constants read 0.
 */
package app.ui;

public final class CheckResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$CheckResult;
    public static final int[] $SwitchMap$app$ui$CheckMode;

    static {
        int[] results = new int[CheckResult.values().length];
        try {
            results[CheckResult.PASSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            results[CheckResult.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            results[CheckResult.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckResult = results;
        // Built after the first table and independently of it; a missing constant in either one
        // only leaves its own slot 0.
        int[] modes = new int[CheckMode.values().length];
        try {
            modes[CheckMode.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[CheckMode.UNIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CheckMode = modes;
    }
}

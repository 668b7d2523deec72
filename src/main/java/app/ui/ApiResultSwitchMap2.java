/*
 * Built once when the class loads: the table gives 1 for SUCCESS, 2 for API_ERROR, and 0 for any
 * other constant.
 */
package app.ui;

// Maps ApiCallStatus ordinals to switch case indexes.
public final class ApiResultSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$ApiCallStatus;

    static {
        int[] cases = new int[ApiCallStatus.values().length];
        // A constant missing at run time is skipped, so the rest of the table still builds and
        // that slot stays 0.
        try {
            cases[ApiCallStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiCallStatus.API_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ApiCallStatus = cases;
    }
}

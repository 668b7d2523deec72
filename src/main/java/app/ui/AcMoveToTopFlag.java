/*
 * Reads one boolean setting-page switch from the primary config provider once, at class load, and
 * keeps it as a constant for the life of the class.
 */
package app.ui;

public final class AcMoveToTopFlag {

    public static final boolean acMoveToTopEnabled;

    static {
        boolean value = false;
        Object result;
        try {
            result = AbConfigProvider.getPrimaryProvider()
                    .getBoolean(31744, "setting_page_move_ac_to_top", true, false);
            ResultHolder.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
            ResultHolder.constructor_impl(result);
        }
        // On a thrown error the ResultFailure is skipped, so value keeps its default of false;
        // otherwise the returned Boolean is unboxed.
        if (!ResultHolder.isFailure_impl(result)) {
            Boolean booleanResult = (Boolean) result;
            value = booleanResult;
        }
        acMoveToTopEnabled = value;
    }
}

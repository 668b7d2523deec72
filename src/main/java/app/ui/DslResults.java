/*
 * Factories for ResultWrapper4: a failure has the given code and message and no model; a success
 * has code 0, message "success" and the model.
 */
package app.ui;

public final class DslResults {
    public static ResultWrapper4 failure(int i, String str) {
        return new ResultWrapper4(i, str, (DSLModel) null);
    }

    public static ResultWrapper4 success(DSLModel dSLModel) {
        return new ResultWrapper4(0, (String) "success", dSLModel);
    }
}

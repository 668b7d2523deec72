/*
 * Returns a failing ApiResultBuilder preset with code and message, and callers finish it with
 * toResultObject.
 */
package app.ui;

public final class FailResultBuilder {
    public static ApiResultBuilder failResult(int errorCode, String apiName, String message) {
        ApiResultBuilder apiResultBuilder = new ApiResultBuilder(apiName, "fail");
        apiResultBuilder.message = message;
        apiResultBuilder.errorCode = errorCode;
        return apiResultBuilder;
    }
}

package app.ui;

public final class FailResultBuilder {
    /**
     * Returns a builder with status "fail" and the given code and message. Call toResultObject to
     * finish it.
     */
    public static ApiResultBuilder failResult(int i, String apiName, String str) {
        ApiResultBuilder apiResultBuilder = new ApiResultBuilder(apiName, "fail");
        apiResultBuilder.message = str;
        apiResultBuilder.errorCode = i;
        return apiResultBuilder;
    }
}

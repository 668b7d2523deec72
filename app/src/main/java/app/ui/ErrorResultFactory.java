package app.ui;

public final class ErrorResultFactory {
    // Wraps a coded error into a failed result value
    public static Object createError(int code, String message) {
        // The cause is null, so the error carries only its code and message.
        ErrorWithCode errorWithCode = new ErrorWithCode(code, message, null);
        ResultFailure failure = new ResultFailure(errorWithCode);
        Result2.constructor_impl(failure);
        return failure;
    }
}

package app.ui;

import kotlin.Result;

public final class ErrorResultFactory {
    // Wraps a coded error into a failed result value
    public static Object createError(int code, String message) {
        // The cause is null, so the error carries only its code and message.
        ErrorWithCode errorWithCode = new ErrorWithCode(code, message, null);
        Result.Failure failure = new Result.Failure(errorWithCode);
        Result2.constructor_impl(failure);
        return failure;
    }
}

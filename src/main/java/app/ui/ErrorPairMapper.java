/*
 * Maps a Throwable to a Kotlin Pair of an int code and a message for display or reporting. Known
 * API exceptions supply their own code and text, empty-list and network failures share -312, HTTP
 * failures use their status code, and any other Exception gets -313.
 */
package app.ui;

import kotlin.Pair;

public final class ErrorPairMapper {
    /**
     * defaultCode is used only for throwables that are not Exceptions; every other branch
     * overrides it.
     */
    public static Pair toErrorPair(int defaultCode, Throwable throwable) {
        int code;
        String msg;
        if (!(throwable instanceof ApiErrorException3)) {
            // The instanceof checks run in a fixed order and the first match wins, so reordering
            // them changes results for any class that is a subtype of more than one.
            if ((throwable instanceof ApiException2)) {
                ApiException2 apiException = (ApiException2) throwable;
                code = apiException.getErrorCode();
                msg = apiException.getPrompt();
            } else if ((throwable instanceof EmptyListModel)) {
                String msg2 = throwable.getMessage();
                // A null message becomes an empty string, so msg is never null on this branch.
                msg = msg2 == null ? "" : msg2;
                code = -312;
            } else if ((throwable instanceof HttpStatusException)) {
                code = ((HttpStatusException) throwable).statusCode;
                // toString includes the class name before the message, unlike getMessage.
                msg = throwable.toString();
            } else if ((throwable instanceof NetworkException)) {
                msg = throwable.toString();
                code = -312;
            } else {
                // Throwables that are not exceptions keep the caller's code and an empty message
                code = defaultCode;
                msg = "";
                if ((throwable instanceof Exception)) {
                    String msg3 = throwable.getMessage();
                    if (msg3 != null) {
                        msg = msg3;
                    }
                    // For example, an IllegalStateException("boom") gives -313 and "boom", and an
                    // OutOfMemoryError gives defaultCode and "".
                    code = -313;
                }
            }
        } else {
            ApiErrorException3 apiError = (ApiErrorException3) throwable;
            code = apiError.getErrorCode();
            msg = apiError.getErrorMessage();
        }
        // The code is boxed to an Integer inside the Pair.
        return new Pair(code, msg);
    }
}

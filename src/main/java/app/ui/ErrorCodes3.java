/*
 * Maps a Throwable to a numeric error code by testing known exception types in order and reading
 * the matching code; anything else, null included, gives 0.
 */
package app.ui;

import X._0iR5;

public final class ErrorCodes3 {
    public static final int errorCodeOf(Throwable error) {
        // ApiServerException is checked before ApiException4 and read through that type, so it
        // must be an ApiException4 for the cast to work.
        if (error instanceof ApiServerException) {
            return ((ApiException4) error).getErrorCode();
        }
        if (error instanceof ApiException4) {
            return ((ApiException4) error).getErrorCode();
        }
        if (error instanceof CronetRequestException) {
            return ((CronetRequestException) error).statusCode;
        }
        if (error instanceof NetworkUnavailableException) {
            return ((NetworkUnavailableException) error).getCronetInternalErrorCode();
        }
        if (error instanceof _0iR5) {
            return ((_0iR5) error).getCronetInternalErrorCode();
        }
        return 0;
    }
}

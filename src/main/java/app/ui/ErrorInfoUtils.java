/*
 * Extracts an error code and an error message from a Throwable for reporting. errorCodeOf tests
 * exception types in order and returns -1 when none match, null included; errorMessageOf returns a
 * message only for ApiServerException and null for anything else.
 */
package app.ui;

import X._0iR5;

public final class ErrorInfoUtils {
    public static final int errorCodeOf(Throwable error) {
        if (error instanceof ApiServerException) {
            return ((ApiException4) error).getErrorCode();
        }
        // HTTP status errors give their status code here, a case ErrorCodes3 does not have.
        if (error instanceof HttpStatusException) {
            return ((HttpStatusException) error).getStatusCode();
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
        // -1 marks an unmatched error here, whereas ErrorCodes3 uses 0, so callers must not mix
        // the two results.
        return -1;
    }

    public static final String errorMessageOf(Throwable throwable) {
        ApiServerException apiServerException = throwable instanceof ApiServerException ? (ApiServerException) throwable : null;
        return apiServerException != null ? apiServerException.getErrorMsg() : null;
    }
}

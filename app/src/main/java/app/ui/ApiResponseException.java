/*
 * Exception type for an API reply that carried an error. It keeps the numeric error code, the
 * message and the whole BaseResponse, and NetworkErrorUtils reads the code and the log_pb
 * impression id back from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

public final class ApiResponseException extends Throwable {
    public final int errorCode;
    public final String errorMsg;
    public final BaseResponse rawResponse;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final BaseResponse getRawResponse() {
        return this.rawResponse;
    }

    public ApiResponseException(int errorCode, String errorMsg, BaseResponse rawResponse) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.rawResponse = rawResponse;
    }
}

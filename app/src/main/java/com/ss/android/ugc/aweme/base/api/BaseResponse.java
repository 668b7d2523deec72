package com.ss.android.ugc.aweme.base.api;

/**
 * What every API response carries: its status code (0 for success), an error code and the
 * server's message.
 */
public class BaseResponse {
    public int status_code;
    public int error_code;
    public String message;

    @Override
    public String toString() {
        return "BaseResponse{status_code=" + status_code + ", error_code=" + error_code + ", message='" + message + "'}";
    }
}

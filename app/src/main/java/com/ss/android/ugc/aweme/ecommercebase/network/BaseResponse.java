package com.ss.android.ugc.aweme.ecommercebase.network;

/**
 * The shop API's answer: its status code (0 is success), its message, and its data.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}

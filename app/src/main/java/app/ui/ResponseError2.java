/*
 * Error details from an API response; ErrorCodeInterceptor reads its code and message.
 */
package app.ui;

public final class ResponseError2 {
    public String detail;
    public int code;
    public String message;
}

/*
 * Callback receiving a failure as a code, sub-code and exception.
 */
package app.ui;

/**
 * 错误回调监听器
 * 附带错误码、子错误码和异常信息
 */
public interface ErrorListener4 {

    void onFailure(int code, int subCode, Exception ex);
}

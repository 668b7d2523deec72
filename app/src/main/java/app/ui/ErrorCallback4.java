/*
 * Callback that receives structured ErrorInfo errors plus plain debug and info messages.
 */
package app.ui;

/** 
 * 错误回调接口。
 */
public interface ErrorCallback4 {

    void onDebug(String message);

    void onError(ErrorInfo error);

    void onInfo(String message);
}

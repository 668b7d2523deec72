/*
 * Declares a callback that receives a message string and an exception.
 */
package app.ui;

/**
 * 错误监听器
 */
public abstract interface ErrorListener7 {
    public abstract void onError(String s, Exception e);
}

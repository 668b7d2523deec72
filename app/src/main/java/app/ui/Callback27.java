/*
 * Declares a one-method callback that takes no arguments and returns nothing.
 */
package app.ui;

/**
 * 完成回调接口
 */
public interface Callback27 {
    void onComplete();
}

/*
 * Declares a callback that receives a single Result5 result.
 */
package app.ui;

/**
 * 结果监听器
 */
public interface ResultListener13 {

    void onResult(Result5 result);
}

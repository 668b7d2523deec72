/*
 * Single-method listener; IncentiveCallbackAdapter implements it to pass results to a bridge
 * completion block.
 */
package app.ui;

/**
 * 结果回调
 */
public interface IncentiveResultCallback {
    void onResult(SupportResult result);
}

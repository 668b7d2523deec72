/*
 * Delivers one GuestShowdownAllConfig result from a request.
 */
package app.ui;

/**
 * 请求结果的回调接口
 *
 */
public interface ResultCallback66 {
    void onResult(GuestShowdownAllConfig result);
}

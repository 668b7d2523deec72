/*
 * Listener with two no-argument signals, one for a successful load and one for a failed load.
 */
package app.ui;

/**
 * 字体加载回调接口
 */
public interface FontLoadCallback3 {
    void onSuccess();
    void onFail();
}

/*
 * Every hook in this base class is empty or returns null, so a subclass overrides only the hooks
 * it needs. The three error hooks cascade: onLoadErrorInfo takes the message out of the LoadError
 * and calls onLoadErrorDetail, which drops the message and calls onLoadError. A subclass that
 * overrides only onLoadError therefore still receives errors from all three levels.
 */
package app.ui;

import java.util.Map;

/**
 * kit页面回调, 默认均为空实现
 */
public abstract class KitEventListener {

    public KitEventListener() {
    }

    public KitEventListener(int i) {
    }

    /**
     * The int and Object constructors ignore their argument; subclasses pass 0 or null only to
     * pick one of them.
     */
    public KitEventListener(Object o) {
    }

    public void onLoadStart2() {
    }

    public void onLoadEnd(KitView kitView) {
    }

    public void onLoadIdle() {
    }

    public void onLoadError(KitView kitView, String url) {
    }

    public void onLoadErrorDetail(KitView view, String url, String errorMessage) {
        onLoadError(view, url);
    }

    public void onLoadErrorInfo(KitView view, String url, LoadError errorInfo) {
        // errorInfo must be non-null, since its message is read without a check.
        onLoadErrorDetail(view, url, errorInfo.message);
    }

    public void onRender(KitView kitView) {
    }

    public void onPageStart(KitView kitView, String url) {
    }

    /**
     * Returns null by default; KitMultiplexer passes such a null straight back to its own caller.
     */
    public AdWebUrlResult interceptRequest(KitView kitView, String url) {
        return null;
    }

    @StrategyMarker
    public void onPageReady() {
    }

    public void onPageVisible(KitView view) {
    }

    public void onPageHidden() {
    }

    public void onPageData(String action, byte[] data) {
    }


    public void onPageEvent(EventType12 eventType) {
    }

    @StrategyMarker
    public void onDestroy() {

    }

    public void onData(Map<String, ? extends Object> data) {

    }
}

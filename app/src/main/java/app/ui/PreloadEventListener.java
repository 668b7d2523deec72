/*
 * Re-declares onEvent for preload events; PreloadManager2 implements it to receive broadcasts.
 */
package app.ui;

/**
 * 预加载事件监听器接口
 */
public interface PreloadEventListener extends EventListener5 {
    @Override
    void onEvent(PreloadEvent event);
}

package app.ui;

/**
 * 事件监听器接口
 */
public interface EventListener5 {
    /**
     * 处理事件
     * @param event 触发的事件对象
     */
    void onEvent(PreloadEvent event);
}

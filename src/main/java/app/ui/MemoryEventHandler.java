package app.ui;

/**
 * 内存事件处理器
 */
public interface MemoryEventHandler {
    /**
     * 根据flag处理内存事件
     *
     * @param event      内存事件
     * @param async      标志位
     */
    void onEventWithFlag(MemoryEvent event, boolean async);
}

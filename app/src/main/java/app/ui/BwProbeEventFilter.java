package app.ui;

/**
 * 事件名称过滤器
 */
public interface BwProbeEventFilter {

    /**
     * 是否是有效的事件
     *
     * @param event 事件名称
     * @return false：表示忽略该事件
     */
    boolean isValidEvent(String event);
}

package app.ui;

/**
 * 预加载事件接口，代表一个可以触发预加载的事件
 */
public interface PreloadEvent {
    /**
     * @return 事件类型
     */
    String getEventType();
    
    /**
     * @return 事件相关的数据
     */
    Object getPayload();
}

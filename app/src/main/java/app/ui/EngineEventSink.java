package app.ui;

/**
 * 事件回调标记接口
 */
public interface EngineEventSink {
}

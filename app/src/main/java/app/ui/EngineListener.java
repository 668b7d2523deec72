package app.ui;

/**
 * 直播引擎监听器标记接口
 */
public interface EngineListener {
}

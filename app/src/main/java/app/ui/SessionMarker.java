package app.ui;

/**
 * 会话标记接口
 */
public interface SessionMarker {
}

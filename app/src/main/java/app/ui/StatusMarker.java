package app.ui;

/**
 * 状态标记接口
 */
public interface StatusMarker {
}

package app.ui;

/**
 * 无方法的标记接口。
 */
public interface ChatMarkerInterface {
}

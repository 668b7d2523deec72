package app.ui;

/**
 * 场景标记接口
 */
public interface SceneMarker2 {
}

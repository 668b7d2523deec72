package app.ui;

/**
 * 全局场景
 */
public interface GlobalSceneContract extends PopupHost5 {
}

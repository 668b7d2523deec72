package app.ui;

/**
 * 全局场景的 popup task
 */
public abstract class GlobalScenedPopupTask<Popup> extends TimedPopupTask<Popup> implements PopupTask5 {

}

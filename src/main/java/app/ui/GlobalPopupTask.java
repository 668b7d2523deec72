/*
 * Shared singleton task bound to GlobalScene; showPopup does nothing and returns null, and its
 * priority is 0.
 */
package app.ui;

/**
 * 全局场景任务
 */
public final class GlobalPopupTask extends ScenedBasePopupTask {

    public static final GlobalPopupTask INSTANCE = new GlobalPopupTask();

    public GlobalPopupTask() {
        super(GlobalScene.INSTANCE);
    }

    @Override
    public final Object showPopup(PopupRequest request) {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}

/*
 * Singleton scene identified as "global" for popups not tied to a page; it supplies no popup
 * request, and allowShow returns true on every call.
 */
package app.ui;

/**
 * 全局场景
 */
public final class GlobalScene implements GlobalSceneContract {

    public static final GlobalScene INSTANCE = new GlobalScene();

    @Override
    public String getSceneId() {
        return "global";
    }

    @Override
    public PopupRequest getPopupInfo() {
        return null;
    }

    @Override
    public boolean allowShow() {
        return true;
    }
}

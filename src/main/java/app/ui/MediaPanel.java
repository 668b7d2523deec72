package app.ui;

/**
 * Declares panel visibility calls: show, hide, and an onShow hook.
 */
public interface MediaPanel {
    MediaPanelHolder DEFAULT = MediaPanelHolder.INSTANCE;
   
    void hide();
   void onShow();
    void show();
}

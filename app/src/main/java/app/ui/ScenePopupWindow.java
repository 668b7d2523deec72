package app.ui;

import android.widget.PopupWindow;

/** The base of the app's popup windows. */
public class ScenePopupWindow extends PopupWindow {
    public ScenePopupWindow() {
    }

    public ScenePopupWindow(int width, int height) {
        super(width, height);
    }
}

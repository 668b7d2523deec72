/*
 * Adds a public anchor view and anchor gravity to ScenePopupWindow.
 */
package app.ui;

import android.view.View;

public final class AnchoredViewState extends ScenePopupWindow {
    public int anchorGravity;
    public View anchorView;
}

/*
 * Callbacks for a panel being shown, hidden or switched to another editor panel.
 */
package app.ui;

import com.ss.ugc.android.editor.bottom.panel.EditorContextFragment;

public interface PanelListener2 {
    void onPanelShow();

    void onPanelHide();

    void onPanelChanged(EditorContextFragment panel);
}

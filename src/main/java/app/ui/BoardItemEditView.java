/*
 * Contract for a board item edit view: takes a dialog and board data, toggles and relabels items
 * by index, exposes content.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public interface BoardItemEditView {
    void setItemEnabled(int i, boolean isEnabled);

    void attachDialog(Dialog dialog);

    void setItemText(int i, String text);

    void setBoardData(BoardData boardContainer);

    void dismissAll();

    void setFlagUpdater(BoardItemEditFlagUpdater updater);

    View getContentView();

    void onResume();
}

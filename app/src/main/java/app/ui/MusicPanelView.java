/*
 * Component contract for a music panel: show, hide, showing state, cancelability, and a LiveData
 * that signals each dismissal.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public interface MusicPanelView extends ComponentMarker {
    boolean isShowing();

    void setCancelable(boolean cancelable);

    LiveData<Unit> getDismissEvent();

    void hideView();

    void show();
}

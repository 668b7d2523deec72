/*
 * Contract for mapping a list position to its item view and for receiving position-selection
 * notices.
 */
package app.ui;

import android.view.View;

public interface SharedElementViewFinder {
    View findViewByPosition(int i);

    void onPositionSelected(int i);
}

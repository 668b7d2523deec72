/*
 * Callback for panel switches; InputPanelLayout2 passes a null view for the keyboard or hidden
 * state.
 */
package app.ui;

import android.view.View;

public interface OnPanelChangeListener {
    void onPanelChange(View panelView, int prevPanelType, int panelType);
}

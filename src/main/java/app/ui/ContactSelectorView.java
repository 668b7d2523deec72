package app.ui;

import android.view.View;

/**
 * Contract for a contact selector: its view, header, enabled state and state updates.
 */
public interface ContactSelectorView {

    View getHeaderView();

    ValueState<Boolean> getEnabledFlow();

    View getView();

    boolean isSelectionEnabled();

    void setState(ViewState state);
}

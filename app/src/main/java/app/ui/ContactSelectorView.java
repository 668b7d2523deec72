/*
 * Contract for a contact selector: its root and header views, an enabled LiveData, a selection
 * flag and a state setter.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import android.view.View;

public interface ContactSelectorView {

    View getHeaderView();

    LiveData<Boolean> getEnabledFlow();

    View getView();

    boolean isSelectionEnabled();

    void setState(ViewState state);
}

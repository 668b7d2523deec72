/*
 * DataSetObserver that runs the base onChanged and then makes the captured MixTabComponent refresh
 * its tabs on every data change.
 */
package app.ui;

import android.database.DataSetObserver;

public final class ListDataObserver extends DataSetObserver {
    public final MixTabComponent component;

    public ListDataObserver(MixTabComponent tabComponent) {
        super();
        component = tabComponent;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        component.refreshTabs();
    }
}

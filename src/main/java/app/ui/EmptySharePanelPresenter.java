/*
 * No-op ContactListView base that subclasses override selectively; getSelectedContacts and getView
 * return null here, so callers must handle null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public class EmptySharePanelPresenter implements ContactListView {
    @Override
    public void clearSelection() {
    }

    @Override
    public void reload() {
    }

    @Override
    public List<IMContact> getSelectedContacts() {
        return null;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setLoading(boolean z) {
    }

    @Override
    public void updateItems() {
    }
}

/*
 * Contract for a contact-list view: its root View, its contacts, empty-view and loading toggles,
 * and a refresh.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public interface ContactListView2 {
	
	public abstract View getView();
	
	public abstract void hideEmptyView();
	
	public abstract void showEmptyView();
	
	public abstract void setLoading(boolean loading);
	
	public abstract List<IMContact> getContacts();
	
	public abstract void refresh();
	
}

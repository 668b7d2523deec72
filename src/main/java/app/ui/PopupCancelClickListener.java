/*
 * A click listener that cancels the popup's dialog, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

public final class PopupCancelClickListener implements View.OnClickListener {
	public final SubPrivilegeDetailPopup popup;

	public PopupCancelClickListener(SubPrivilegeDetailPopup popup_) {
		this.popup = popup_;
	}

	@Override
    public final void onClick(View view) {
		// cancel() is used rather than dismiss(), so any cancel listener on the dialog runs before
		// it closes.
		popup.requireDialog().cancel();
	}
}

/*
 * A sheet callback that cancels the popup's dialog when the reported state equals 5. Other states
 * are ignored, and so are resets.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

public final class PopupSheetCallback extends PagerCallbackBase {
	public final SubPrivilegeDetailPopup popup;

	public PopupSheetCallback(SubPrivilegeDetailPopup popup_) {
		super();
		this.popup = popup_;
	}

	@Override
	public final void onStateChanged(int state) {
		// Only this exact value cancels the dialog; every other state leaves it open.
		if (state == 5) {
			popup.requireDialog().cancel();
		}
	}

	@Override
	public final void onReset() {
	}
}

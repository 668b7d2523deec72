/*
 * Disclosure row that is checked while LocationPopupManager has any scenes. On a link click it
 * runs the superclass handling and then logs the same enter event, building its parameters through
 * ParamsBuilder.
 */
package app.ui;

import android.view.View;

public final class PrivacyLocationCell extends DisclosureSection {
	public PrivacyLocationCell(BuildContext2 context, PrivacyLabelItem item) {
		super(context, item);
	}

	@Override
	public final boolean adjustChecked(boolean z) {
		// z is ignored; the result is true exactly when the scene set is not empty.
		return !LocationPopupManager.isScenesEmpty();
	}

	@Override
	public final void onLinkClick(int id, View anchor) {
		super.onLinkClick(0, anchor);
		ParamsBuilder builder = new ParamsBuilder();
		// The value goes in through putSanitized and is read back from builder.params for
		// tracking.
		builder.putSanitized("enter_from", "privacy_setting");
		EventTracker43.trackEventAll("enter_location_services_setting", builder.params);
	}
}

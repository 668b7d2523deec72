/*
 * Disclosure row whose checked state mirrors whether location services are enabled. On a link
 * click it runs the superclass handling and then logs an enter event with privacy_setting as its
 * source.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public final class LocationServicesCell extends DisclosureSection {
	public LocationServicesCell(BuildContext2 context, PrivacyLabelItem item) {
		super(context, item);
	}

	@Override
	public final boolean adjustChecked(boolean z) {
		// z is ignored; the live LocationController state decides the result.
		return LocationController.instance.isLocationServicesEnabled();
	}

	@Override
	public final void onLinkClick(int id, View anchor) {
		// Forwards 0 as the id whatever id was clicked, and runs before the event is tracked.
		super.onLinkClick(0, anchor);
		EventTracker43.trackEventAll(
			"enter_location_services_setting", 
			PairMaps.mapOf(new Pair<String, String>("enter_from", "privacy_setting")));
	}
}

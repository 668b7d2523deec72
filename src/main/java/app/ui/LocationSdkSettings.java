/*
 * Holds one fixed location SDK config with both flags false; no settings lookup.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationSdkConfigModel;

public final class LocationSdkSettings {
    public static final LocationSdkConfigModel config = new LocationSdkConfigModel(false, false);
}

/*
 * Looks up the location-control experiment model from the primary settings provider on every call,
 * returning the static default when none is found.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.config.LocationControlExperimentModel;

public final class LocationControlExperimentHolder {
    public static final LocationControlExperimentModel locationControlExperiment = new LocationControlExperimentModel(false, false);

    public static LocationControlExperimentModel getLocationControlExperiment() {
        // Nothing is cached: each call repeats the lookup, passing the default as the fallback.
        LocationControlExperimentModel model = (LocationControlExperimentModel) SettingsManager2.getPrimaryProvider().getConfig(LocationControlExperimentModel.class, locationControlExperiment, "location_control_refine_experiment", false);
        // A null result becomes the shared default, so callers never receive null.
        return model == null ? locationControlExperiment : model;
    }
}

/*
 * Reads the regions config from SettingsManager under location_regions_config and falls back to
 * the shared DEFAULT instance.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.location_api.service.experiment.LocationRegionsConfigModel;

public final class RegionsConfigProvider {
    /**
     * Every fallback call returns this one default object.
     */
    public static final LocationRegionsConfigModel DEFAULT = new LocationRegionsConfigModel(null, null, null, 7, null);

    public static LocationRegionsConfigModel getRegionsConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<LocationRegionsConfigModel> clazz = LocationRegionsConfigModel.class;
        LocationRegionsConfigModel defaultConfig = DEFAULT;
        LocationRegionsConfigModel config = (LocationRegionsConfigModel) manager.getValue("location_regions_config",
                clazz, defaultConfig);
        // Guards against a null result from getValue, so callers always receive a non-null model.
        if (config == null) {
            config = defaultConfig;
        }
        return config;
    }
}

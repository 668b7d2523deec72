/*
 * Exposes a platform flag read once when the object initializes, and dynamic location settings
 * wrapped by LazyFactory2.createDeferred.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.experiment.LocationDynamicSettings

internal object LocationSettings {
    internal val useNewPlatform = LocationControlExperimentHolder.getLocationControlExperiment().useNewPlatform

    internal val dynamicSettings = LazyFactory2.createDeferred {
        LocationDynamicSettings.getSetting()
    }
}

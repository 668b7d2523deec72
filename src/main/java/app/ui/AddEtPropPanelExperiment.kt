/*
 * Lazily reads the settings value for the experiment config built with true and exposes its enable
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.absetting.AddETPropPanelDeliverySourceExperimentConfig

object AddEtPropPanelExperiment {

    val config = AddETPropPanelDeliverySourceExperimentConfig(true)

    val configLazy = LazyFactory2.lazyOf {
        SettingsManager2.getInstance().getValueSafely(config)
    }

    fun isEnabled() = (configLazy.getValue() as AddETPropPanelDeliverySourceExperimentConfig).enable
}

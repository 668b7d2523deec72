/*
 * Reads the detail_page_recreate_experiment settings model from SettingsManager and passes a
 * built-in model as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.experiment.DetailPageRecreateExperimentSettingModel

object DetailPageRecreateExperiment {

    val recreateSettings = DetailPageRecreateExperimentSettingModel(2, 300000L, false, "others_homepage,personal_homepage,collection_video")

    /**
     * Both holders here read the same key with the same fallback model.
     */
    val recreateLazyOne = LazyFactory2.of { SettingsManager.getInstance().getSettingsModelWithFallback("detail_page_recreate_experiment", DetailPageRecreateExperimentSettingModel::class.java, recreateSettings) }

    val recreateLazyTwo = LazyFactory2.of { SettingsManager.getInstance().getSettingsModelWithFallback("detail_page_recreate_experiment", DetailPageRecreateExperimentSettingModel::class.java, recreateSettings) }
}

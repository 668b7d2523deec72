/*
 * Reads a model name from the profile-prediction experiment once, with a fixed fallback name.
 */
package app.ui

object ModelNameHolder {
    val modelNameLazy: Lazy<String> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::fyp2ProfilePredictConfig,
            "fyp2_profile_entrance_predict"
        ) as String
    }
}

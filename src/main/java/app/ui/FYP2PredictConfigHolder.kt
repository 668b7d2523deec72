/*
 * Holds experiment values for the profile-prediction scene, each read once on first access: a
 * scene config that falls back to a settings constant, and a scene name that falls back to the
 * default config's name.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig
import com.ss.android.ugc.profile.business.profile.prediction.exp.FYP2ProfilePredictConfig

object FYP2PredictConfigHolder {
    val DEFAULT_CONFIG: FYP2ProfilePredictConfig = FYP2ProfilePredictConfig()
    val sceneConfigLazy: Lazy<SmartSceneConfig?> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::fyp2ProfilePredictConfig,
            FYP2ProfilePredictConfigSettings.SCENE_CONFIG
        ) as SmartSceneConfig?
    }

    val sceneNameLazy: Lazy<String?> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::fyp2ProfilePredictConfig,
            DEFAULT_CONFIG.sceneName
        ) as String?
    }
}

/*
 * Holds a scene config instance and reads the paging play duration experiment once, defaulting to
 * 0.
 */
package app.ui

object PagingDurationHolder {
    val sceneConfig = SmartGameSceneConfig()
    val durationLazy: Lazy<Int> = lazy {
        ExperimentUtils.getExpValue2(
            SmartSceneExperiments::pagingPlayDuration,
            0
        ) as Int
    }
}

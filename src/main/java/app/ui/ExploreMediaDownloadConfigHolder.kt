/*
 * Holds a config built from fixed constructor values and a lazy one from
 * ExploreMediaDownloadConfigRunner.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreInnerMediaDownloadConfig

object ExploreMediaDownloadConfigHolder {

    val mediaDownloadConfig = ExploreInnerMediaDownloadConfig(false, false, 0, false, 0)

    val mediaDownloadConfigLazy = lazy { ExploreMediaDownloadConfigRunner().exploreInnerMediaDownloadConfig }
}

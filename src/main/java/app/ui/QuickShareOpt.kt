/*
 * Forces the provider's config when the object loads and turns four of its fields into flags, each
 * true only for an explicit true.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.QuickShareOptConfig

object QuickShareOpt {

    val defaultConfig = QuickShareOptConfig(false, false, false, false)

    val lazyConfig = lazy(QuickShareOptConfigProvider())

    /**
     * Both null and false give false here.
     */
    val pitayaFFOptimizeEnabled: Boolean = lazyConfig.value.pitayaFFOptimize == true

    val multiTriggerMergeEnabled: Boolean = lazyConfig.value.multiTriggerMergeOptimize == true

    val fcpContentionEnabled: Boolean = lazyConfig.value.fcpContentionOptimize == true

    val candidateSelectEnabled: Boolean = lazyConfig.value.candidateSelectOptimize == true
}

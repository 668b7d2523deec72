/*
 * Loads the page-create optimisation config once, falling back to a default-constructed
 * PageCreateOptConfig when the getter returns null.
 */
package app.ui

import com.ss.android.ugc.incentive.crossplatform.experiment.PageCreateOptConfig

object PageCreateOptDefaults {
    val DEFAULT_CONFIG = PageCreateOptConfig()
    val configLazy: Lazy<PageCreateOptConfig> = lazy {
        TouchPointConfigGet.getPageOptimizeConfig() ?: DEFAULT_CONFIG
    }
}

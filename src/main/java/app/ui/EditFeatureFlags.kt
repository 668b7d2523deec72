/*
 * Exposes feature-matrix config values through lazies from LazyFactory2, so each value is read
 * from AppConfig on first access.
 */
package app.ui

object EditFeatureFlags {

    private val enabledLazy = LazyFactory2.createLazy {
        AppConfig.featureMatrix.enabled
    }

    val flagTwoLazy = LazyFactory2.createLazy {
        AppConfig.featureMatrix.flagTwo
    }

    val flagThreeLazy = LazyFactory2.createLazy {
        AppConfig.featureMatrix.flagThree
    }

    fun isEnabled(): Boolean = enabledLazy.value

}

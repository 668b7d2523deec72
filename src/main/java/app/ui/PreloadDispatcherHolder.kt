/*
 * Provides the dispatcher config through a lazy holder whose factory returns a default-constructed
 * config.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadDispatcherConfig

object PreloadDispatcherHolder {
    val booleanBlockLazy = LazyFactory2.create { booleanFallback }


    fun block(): ECPreloadDispatcherConfig {
        return booleanBlockLazy.value as ECPreloadDispatcherConfig
    }

    val booleanFallback: ECPreloadDispatcherConfig = ECPreloadDispatcherConfig()
}

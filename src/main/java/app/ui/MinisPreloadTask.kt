/*
 * Pairs a scene with URLs and passes lazily built options to the minis API logger when that
 * service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService

class MinisPreloadTask(
    val scene: MinisAdScene,
    val urls: List<String>
) {

    /**
     * Built once, so edits made through config persist until preload reads them.
     */
    val configLazy = LazyFactory2.lazy { MinisPreloadOptions(urls) }

    val config: MinisPreloadOptions
        get() = configLazy.value

    fun preload() {
        val logger = pluggableSpi(IMinisApiService::class.java)?.logger

        if (logger != null) {
            val scene = this.scene
            val config = this.config
            logger.preload(scene, config)
        }
    }

}

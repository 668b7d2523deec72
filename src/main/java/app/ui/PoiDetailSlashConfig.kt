/*
 * Holds a fixed slash experiment config and a flag that says whether slash loading is deferred.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.videolist.exp.PoiDetailSlashExpConfig

object PoiDetailSlashConfig {
    val slashExpConfig = PoiDetailSlashExpConfig(0, 0, 0)

    /**
     * The flag is computed from the current mode on first read and is never recomputed; it is true
     * only for Normal and ServerModuleDeferred.
     */
    val slashDeferred by lazy {
        when (PoiSlashMode.current()) {
            PoiSlashMode.Normal -> true
            PoiSlashMode.ServerModuleDeferred -> true
            else -> false
        }
    }
}

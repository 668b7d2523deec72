/*
 * Holds one shared stream config built from fixed arguments, plus a LazyFactory whose block
 * returns that same instance.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

object MusicStreamDefaults {

    val streamConfig = MusicStreamConfig(false, 1000f, 100)

    val streamLazy = LazyFactory.of {
        streamConfig
    }
}

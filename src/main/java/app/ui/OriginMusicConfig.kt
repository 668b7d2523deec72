/*
 * Holds static fields for an origin music name and a lazy value built from a lambda that returns
 * true.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.MusicName

object OriginMusicConfig {

    @JvmField
    val originMusicName = MusicName("origin_music")

    @JvmField
    val originMusicValue: DeferredValue2 = LazyFactory2.lazyValue { true }
}

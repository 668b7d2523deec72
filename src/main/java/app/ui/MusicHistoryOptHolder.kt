package app.ui

import com.ss.android.ugc.aweme.config.SearchMusicHistoryOptConfig
import kotlin.jvm.internal.AFwS183S0000000_9

class MusicHistoryOptHolder {
    companion object {
        @JvmField
        val instance: MusicHistoryOptHolder = MusicHistoryOptHolder()

        @JvmField
        val defaultConfig: SearchMusicHistoryOptConfig = SearchMusicHistoryOptConfig()

        @JvmField
        val configLazy: LazyValue = LazyFactory2.lazyOf(
            AFwS183S0000000_9.`get$arr$`(435)
        )
    }
}

package app.ui

import com.ss.android.ugc.aweme.ab.TopGifterColdStartConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object NotificationColdStartConfig {

    @JvmField
    val coldStartConfig = TopGifterColdStartConfig(true, 3000L, true, true)

    @JvmField
    val coldStartConfigLazy = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(66))
}

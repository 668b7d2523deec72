package app.ui

import com.ss.android.ugc.aweme.config.CCAnchorLandingPagePreloadVideo
import kotlin.jvm.internal.AFwS210S0000000_29

object PreloadVideoConfigHolder {

    val configLazy = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(136))

    val config: CCAnchorLandingPagePreloadVideo?
        get() = configLazy.value as CCAnchorLandingPagePreloadVideo?

    val defaultConfig = CCAnchorLandingPagePreloadVideo(null, null)
}

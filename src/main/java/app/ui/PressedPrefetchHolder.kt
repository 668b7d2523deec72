package app.ui

import com.ss.android.ugc.aweme.feed.settings.PressedPrefetchConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object PressedPrefetchHolder {

    val defaultConfig = PressedPrefetchConfig(0, 0, 1)

    val prefetchValue = lazy(AFwS178S0000000_4.`get$arr$`(3958))
}

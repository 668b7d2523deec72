package app.ui

import X._04u0
import com.ss.android.ugc.aweme.im.common.setting.MediaPreloadLimitConfig
import kotlin.jvm.internal.AFwS176S0000000_2

object MediaPreloadConfigHolder {
    val mediaPreloadLimitConfig = MediaPreloadLimitConfig()
    val mediaPreloadLazy: _04u0 = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1265))
}

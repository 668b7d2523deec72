package app.ui

import com.ss.android.ugc.aweme.music.ab.MDPSquarePreloadABSwitchConfig
import kotlin.jvm.internal.AFwS200S0000000_22

public object MusicPreloadConfigHolder {

    @JvmField
    val configLazy = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(598))
    @JvmField
    val config: MDPSquarePreloadABSwitchConfig? = MDPSquarePreloadABSwitchConfig(false, 5000)
}

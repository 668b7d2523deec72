package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

// ---------------------------------------------------------------------------
// Alpha 视频 Keva 存储。
// ---------------------------------------------------------------------------

object AlphaVideoStore {

    val kevaLazy = LazyFactory2.createLazy(
        AFwS181S0000000_7.`get$arr$`(360)
    )
}

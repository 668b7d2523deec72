package app.ui

import com.ss.android.ugc.aweme.ab.PullStreamSyncConfig
import kotlin.jvm.internal.AFwS180S0000000_6

object PullStreamSyncSettings {

    @JvmField
    val DEFAULT = PullStreamSyncConfig(false, 0L, 0L, false)

    @JvmField
    val lazyConfig = LazyFactory.createLazy(AFwS180S0000000_6.`get$arr$`(223))
}

package app.ui

import com.ss.android.ugc.aweme.experiment.PreloadWidgetsData
import kotlin.jvm.internal.AFwS180S0000000_6

object PreloadWidgetsSettings {

    @JvmField
    val DEFAULT = PreloadWidgetsData(false, true, 999)

    @JvmField
    val lazyConfig = LazyFactory.createLazy(AFwS180S0000000_6.`get$arr$`(246))
}

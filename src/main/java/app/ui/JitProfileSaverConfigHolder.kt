package app.ui

import com.ss.android.ugc.aweme.experiment.JitProfileSaverConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object JitProfileSaverConfigHolder {

    val config = JitProfileSaverConfig(40000, 10, 10)

    val lazyConfig = LazyFactory2.of(AFwS178S0000000_4.`get$arr$`(1093))
}

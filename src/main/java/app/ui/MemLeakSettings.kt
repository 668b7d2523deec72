package app.ui

import com.ss.android.ugc.aweme.experiment.MemLeakAutoFixConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object MemLeakSettings {
    // 远端实验项定义
    val config: LazyValue<MemLeakAutoFixConfig?> =
        LazyFactory2.lazyWithMode(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(1076))
}

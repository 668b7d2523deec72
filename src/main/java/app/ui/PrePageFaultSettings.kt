package app.ui

import com.ss.android.ugc.aweme.experiment.PrePageFaultConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object PrePageFaultSettings {
    // 远端实验项定义
    val prePageFaultSetting: LazyValue<PrePageFaultConfig?> =
        LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(1171))
}

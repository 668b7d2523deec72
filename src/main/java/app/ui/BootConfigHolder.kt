package app.ui

import com.ss.android.ugc.aweme.experiment.ColdBootAppLogReportConfig

import kotlin.jvm.internal.AFwS178S0000000_4

object BootConfigHolder {
    /** 应用启动上报配置 */
    @JvmField
    val CONFIG = ColdBootAppLogReportConfig(true, mutableListOf<String>(), mutableListOf<String>(), mutableListOf<String>())

    @JvmField
    val configLazy = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(1136))
}

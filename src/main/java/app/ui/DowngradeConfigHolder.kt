package app.ui

import com.ss.android.ugc.aweme.creative.taskscheduler.downgrade.DowngradeStrategy
import com.ss.android.ugc.aweme.creative.taskscheduler.downgrade.DowngradeStrategyConfig
import kotlin.jvm.internal.AFwS206S0000000_27

object DowngradeConfigHolder {
    val defaultDowngradeConfig = DowngradeStrategyConfig(
        downgradeStrategyList = ArrayList<DowngradeStrategy>()
    )

    val lazyConfig = lazy(AFwS206S0000000_27.`get$arr$`(439))
}

package app.ui

import com.ss.android.ugc.aweme.creative.taskscheduler.ResourceUsageThresholdConfig
import kotlin.jvm.internal.AFwS206S0000000_27

object ResourceUsageThresholdHolder {
    val resourceUsageThresholdConfig = ResourceUsageThresholdConfig(
        0.7f,0.9f, -1, 30000
    )

    val lazyConfig = lazy(AFwS206S0000000_27.`get$arr$`(440))
}

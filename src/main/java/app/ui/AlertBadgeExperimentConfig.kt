package app.ui

import com.ss.android.ugc.aweme.dsp.experiment.mymusic.AlertBadgeConfig
import kotlin.jvm.internal.AFwS216S0000000_35

object AlertBadgeExperimentConfig {
    @JvmField
    val defaultAlertBadgeConfig: AlertBadgeConfig = AlertBadgeConfig(3, 3)

    @JvmField
    val alertBadgeConfigLazy: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(231))
}

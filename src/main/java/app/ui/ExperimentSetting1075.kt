package app.ui

import com.ss.android.ugc.aweme.experiment.LiveFYPSkylightUnfoldModel
import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting1075 {
    @JvmField
    val defaultModel = LiveFYPSkylightUnfoldModel(
        false,
        false,
        null,
    )

    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(1075))
}

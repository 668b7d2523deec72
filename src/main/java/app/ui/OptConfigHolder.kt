package app.ui

import com.ss.android.ugc.aweme.explore.experiment.performance.OptConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object OptConfigHolder {
    val defaultOptConfig = OptConfig(
        false,
        false,
        false,
        0,
        0L,
        true,
        500L
    )

    val optConfigLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(4470))

    fun getOptConfig(): OptConfig {
        return optConfigLazy as OptConfig
    }
}

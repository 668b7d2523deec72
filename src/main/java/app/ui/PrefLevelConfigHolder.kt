package app.ui

import com.ss.android.ugc.aweme.ml.feature.expriment.PrefLevelConfig
import kotlin.jvm.internal.AFwS201S0000000_23

object PrefLevelConfigHolder {
    @JvmField
    val config = PrefLevelConfig(53.7f, 64.0f, 55.2f, 65.52f, 54.56f, 64.8f, 0.5f)

    val lazyConfig: LazyValue<*> = LazyFactory.create(AFwS201S0000000_23.`get$arr$`(164))

    fun getConfig(): PrefLevelConfig = lazyConfig.value as PrefLevelConfig
}

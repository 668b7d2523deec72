package app.ui

import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.BeautyOptimizationConfiguration
import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.EffectOptimizationConfiguration
import com.ss.android.ugc.aweme.social.creation.record.launch.configuration.RecordOptimizationConfiguration
import kotlin.jvm.internal.AFwS199S0000000_21

class OptimizationConfigHolder {
    var optimizationEnabled: Boolean = false
    var optimizationLevel: OptimizationLevel = OptimizationLevel.DEFAULT
    var recordOptimized: Boolean = false
    var effectOptimized: Boolean = false
    var beautyOptimized: Boolean = false

    private val beautyConfig = LazyFactory5.lazy(AFwS199S0000000_21.`get$arr$`(4))
    private val effectConfig = LazyFactory5.lazy(AFwS199S0000000_21.`get$arr$`(5))
    private val recordConfig = LazyFactory5.lazy(AFwS199S0000000_21.`get$arr$`(6))

    val beautyOptimizationConfiguration: BeautyOptimizationConfiguration
        get() = beautyConfig.getValue() as BeautyOptimizationConfiguration

    val effectOptimizationConfiguration: EffectOptimizationConfiguration
        get() = effectConfig.getValue() as EffectOptimizationConfiguration

    val recordOptimizationConfiguration: RecordOptimizationConfiguration
        get() = recordConfig.getValue() as RecordOptimizationConfiguration
}

package app.ui

import com.ss.android.ugc.aweme.property.bytebench.CameraLayoutDowngradeConfig

import kotlin.jvm.internal.AFwS208S0000000_28

object CameraLayoutDowngradeConfigs {
    @JvmField
    public final val downgradeConfigA = LazyFactory2.create(
        AFwS208S0000000_28.`get$arr$`(166)
    )

    @JvmField
    public final val downgradeConfig = LazyFactory2.create(
        AFwS208S0000000_28.`get$arr$`(169)
    )

    @JvmField
    public final val downgradeConfigB = LazyFactory2.create(
        AFwS208S0000000_28.`get$arr$`(167)
    )

    @JvmField
    public final val downgradeConfigC = LazyFactory2.create(
        AFwS208S0000000_28.`get$arr$`(168)
    )

    @JvmStatic
    public final fun getConfig(): CameraLayoutDowngradeConfig {
        return downgradeConfig.getValue() as CameraLayoutDowngradeConfig
    }
}

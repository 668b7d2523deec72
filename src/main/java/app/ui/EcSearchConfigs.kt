package app.ui

import com.ss.android.ugc.aweme.ab.ECSearchJatoConfig

import kotlin.jvm.internal.AFwS183S0000000_9

object EcSearchConfigs {
    @JvmField
    val jatoConfig: ECSearchJatoConfig = ECSearchJatoConfig(false, 2000L)

    @JvmField
    val lazyValue: LazyHolder = LazyFactory.lazyValue(AFwS183S0000000_9.`get$arr$`(55))
}

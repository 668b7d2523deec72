package app.ui

import com.ss.android.ugc.aweme.property.BrightnessEnhanceConfig
import kotlin.jvm.internal.AFwS215S0000000_34

object BrightnessEnhanceConfigHolder {
    val config = BrightnessEnhanceConfig()
    val configLazy = lazy(AFwS215S0000000_34.`get$arr$`(293))

    val darkness: Int = getConfig().darkness

    val normal: Int = getConfig().normal

    val bright: Int = getConfig().bright

    val special: Int = getConfig().special

    val enable: Boolean = getConfig().enable

    val enhanceRecord: Boolean = getConfig().enhanceRecord

    val enhanceEdit: Boolean = getConfig().enhanceEdit

    val enhancePublish: Boolean = getConfig().enhancePublish

    fun getConfig(): BrightnessEnhanceConfig {
        return configLazy.value as BrightnessEnhanceConfig
    }
}

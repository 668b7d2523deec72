package app.ui

import com.ss.android.ugc.aweme.property.NewBrightnessEnhanceConfig
import kotlin.jvm.internal.AFwS215S0000000_34

object NewBrightnessConfigAltHolder {
    val config = NewBrightnessEnhanceConfig()
    val configLazy = lazy(AFwS215S0000000_34.`get$arr$`(292))

    val enable: Boolean = getConfig().enable

    val darkness: Int = getConfig().darkness

    val normal: Int = getConfig().normal

    val bright: Int = getConfig().bright

    val special: Int = getConfig().special

    val enableLightSensor: Boolean = getConfig().enableLightSensor

    val darkLightThreshold: Int = getConfig().darkLightThreshold

    val lightSensorThreshold: Int = getConfig().lightSensorThreshold

    fun getConfig(): NewBrightnessEnhanceConfig {
        return configLazy.value as NewBrightnessEnhanceConfig
    }
}

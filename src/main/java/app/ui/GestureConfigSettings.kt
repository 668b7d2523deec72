package app.ui

import com.ss.android.ugc.aweme.experiment.GestureConfig
import kotlin.jvm.internal.AFwS199S0000000_21

object GestureConfigSettings {
    private val configLazy = lazy(AFwS199S0000000_21.`get$arr$`(159))
    val defaultConfig = GestureConfig(
        0.8f,
        4.0f,
        1300f,
        0.8f,
        0.0f
    )

    fun getConfig(): GestureConfig = configLazy.value as GestureConfig? ?: defaultConfig
}

package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PhotoModeSuperResolution {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(860))

    val value: Int =
        if (NewSettingsSwitch.isEnabled()) {
            (lazyValue.value as Number).toInt()
        } else {
            SettingsManager.getInstance().getInt(31744, 1080, "photo_mode_super_resolution", true)
        }
}

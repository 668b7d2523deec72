package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PhotoModeMinSrLevel {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(742))

    val minSrLevel: Double =
        if (NewSettingsSwitch.isEnabled()) {
            (lazyValue.value as Number).toDouble()
        } else {
            SettingsManager.getInstance().getDouble(0.0, 31744, "photo_mode_min_sr_level", true)
        }
}

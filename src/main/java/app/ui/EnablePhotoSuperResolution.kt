package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EnablePhotoSuperResolution {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(824))

    val enabled: Boolean =
        if (NewSettingsSwitch.isEnabled()) {
            lazyValue.value as Boolean
        } else {
            SettingsManager.getInstance().getBooleanWithLevel(31744, 2, "enable_photo_super_resolution", true, false)
        }
}

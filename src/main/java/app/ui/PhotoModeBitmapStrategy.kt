package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PhotoModeBitmapStrategy {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1253))

    val strategy: String =
        if (NewSettingsSwitch.isEnabled()) {
            lazyValue.value as String
        } else {
            SettingsManager.getInstance().getString(31744, "photo_mode_bitmap_strategy", "", true) ?: ""
        }
}

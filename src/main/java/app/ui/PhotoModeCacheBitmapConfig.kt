package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PhotoModeCacheBitmapConfig {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1223))

    val enabled: Boolean =
        if (NewSettingsSwitch.isEnabled()) {
            lazyValue.value as Boolean
        } else {
            SettingsManager.getInstance().getBoolean(31744, "photo_mode_cache_bitmap_config", true, false)
        }
}

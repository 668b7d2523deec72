package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GateFlagA3L {
    val emojiFfmpegAlphaUnlocked = LazyFactory2.createValue(AFwS178S0000000_4.`get$arr$`(3222))
}

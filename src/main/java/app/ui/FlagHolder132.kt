package app.ui

import android.os.Build

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder132 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1261))

    fun isSupported(): Boolean =
        (lazyValue.value as Number).toInt() > 0 || Build.SUPPORTED_64_BIT_ABIS.isEmpty()
}

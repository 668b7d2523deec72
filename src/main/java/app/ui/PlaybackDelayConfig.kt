package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object PlaybackDelayConfig {
    fun getDelay(): Int = delayLazy.value

    val delayLazy: Lazy<Int> =
        LifecycleInjector.createLazy(AFwS177S0000000_3.`get$arr$`(504))
}

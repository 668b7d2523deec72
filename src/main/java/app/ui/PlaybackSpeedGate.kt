package app.ui

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS178S0000000_4

object PlaybackSpeedGate {
    @JvmField
    val counter = AtomicInteger(0)

    @JvmField
    val settings = lazy(AFwS178S0000000_4.`get$arr$`(3778))

    @JvmStatic
    fun getPlaybackSpeed(): Float {
        return if ((settings.value as Number).toInt() >= 2) 2f else 1f
    }
}

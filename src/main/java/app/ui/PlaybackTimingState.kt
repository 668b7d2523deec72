package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

class PlaybackTimingState {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val enabled: Lazy<Boolean> = lazy(AFwS178S0000000_4.`get$arr$`(4765)) as Lazy<Boolean>
    }

    @JvmField
    var timestamp: Long = 0L

    @JvmField
    val timestampsByKey: MutableMap<Any, Long> = HashMap()
    @JvmField
    val keys: MutableSet<String> = HashSet()
}

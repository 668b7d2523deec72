/*
 * Configures low-memory dispatch with a main-thread flag and a foreground check, plus a
 * system-support flag fixed at false and a 60-second interval.
 */
package app.ui

data class CompatOnLowMemoryConfig(
    val dispatchOnMain: Boolean,
    val isForeground: () -> Boolean
) {
    //是否系统支持
    val isSystemSupport = false
    //分发间隔
    val dispatchInterval: Long = 60 * 1000L

    /**
     * All four fields are mixed with the 31 multiplier, but the two body values are the same for
     * every instance, so only dispatchOnMain and isForeground change the result.
     */
    override fun hashCode(): Int =
        ((isSystemSupport.hashCode() * 31 + dispatchOnMain.hashCode()) * 31 + dispatchInterval.hashCode()) * 31 +
            isForeground.hashCode()

    override fun toString(): String =
        "CompatOnLowMemoryConfig(isSystemSupport=$isSystemSupport, dispatchOnMain=$dispatchOnMain, " +
            "dispatchInterval=$dispatchInterval, isForeground=$isForeground)"
}

/*
 * Offline is on only when its level is 1 and ShareFeatureGate also reports enabled.
 */
package app.ui

object OfflineFeatureGate {
    val flag = lazy {
        resolveOfflineLevel()
    }

    fun isEnabled(): Boolean = isActive && ShareFeatureGate.isEnabled()

    val isActive: Boolean get() = flag.value == 1
}

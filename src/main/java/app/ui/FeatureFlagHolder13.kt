/*
 * Reads the container_navigation_tracking flag once, with a default of false, and caches the
 * result.
 */
package app.ui

object FeatureFlagHolder {
    @JvmField
    var count: Int = 0

    val enabled: Boolean by lazy {
        FeatureManager.getValue("container_navigation_tracking", Boolean::class.java, false) == true
    }
}

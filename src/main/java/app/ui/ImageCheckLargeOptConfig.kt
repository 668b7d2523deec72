/*
 * Exposes the value of checkLargeImageEnabled() through lazyValueOf, tagged with this config key.
 */
package app.ui

@ExpConfigKey("tako_image_check_large_opt")
internal object ImageCheckLargeOptConfig {
    val config = lazyValueOf {
        checkLargeImageEnabled()
    }
}

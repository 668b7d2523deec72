/*
 * Reads the delegate's config value once, on first access, then reuses it.
 */
package app.ui

object ConfigHolder6 {
    val config by lazy {
        LiveGiftUserNameConfigDelegate.configValue
    }
}

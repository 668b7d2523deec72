/*
 * isEnabled caches b_lynx5213 lazily; isDisabled inverts it once, when the object initializes.
 */
package app.ui

object ConfigProviderA {
    private val enabledLazy by lazy {
        TtKvSettings.instance.b_lynx5213()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledLazy

    @JvmField
    val isDisabled: Boolean = !isEnabled()
}

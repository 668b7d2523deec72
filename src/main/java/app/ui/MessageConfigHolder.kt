/*
 * Resolves the message config from the service locator once, on first access.
 */
package app.ui

object MessageConfigHolder {
    @JvmField
    val lazyConfig: Lazy<MessageConfig?> = lazy {
        ServiceLocator15.`instance`.getService2(MessageConfig::class.java)
    }
}

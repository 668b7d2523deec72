/*
 * Lazily fetches the chat configuration once; it stays null when the app or the service is
 * missing.
 */
package app.ui

object ChatConfigHolder {

    val config by lazy {
        val im = AppContextManager.app?.getService(IIMApi::class.java)
        im?.chatConfiguration
    }
}

/*
 * Holds replaceable function defaults and a placeholder config object that is created lazily.
 */
package app.ui

object LazyDefaults {

    var defaultConverter: (Class<*>) -> Any? = { Any() }
    var defaultName: () -> String = { "" }

    var defaultHeaders: () -> List<Header> = { emptyList() }

    var enabledChecker: (() -> Boolean)? = null

    /**
     * Built once, on first read; the placeholder's toString returns an empty string.
     */
    val defaultConfig by lazy {
        createDefaultInstance()
    }

    private fun createDefaultInstance(): Any {
        return object : Any() {
            override fun toString(): String = ""
        }
    }
}

/*
 * Holds a fixed empty list, a one-entry id list, and a lazily read avatarZoomConfig list.
 */
package app.ui

object ConfigHolderTwo2 {
    @JvmField
    val instance: List<String> = emptyList()

    @JvmField
    val ids: List<String> = listOf("27")

    @JvmField
    val configLazy: Lazy<List<String>> = lazy {
        AppSettings.instance.avatarZoomConfig
    }
}

/*
 * Holds one website name string, which stays empty unless the caller supplies one.
 */
package app.ui

data class SkuTitleContext(
    val websiteName: String = ""
)

/*
 * Holds an H5 flag, jsbName, an optional URL and a required from value.
 */
package app.ui

data class NetColoringModel(
    val isH5: Boolean,
    val jsbName: String?,
    val url: String?,
    val from: String
)

/*
 * url and extraParams can be reassigned after construction, while openFrom stays fixed.
 */
package app.ui

data class MiniAppData(
    var url: String = "",
    var extraParams: Any? = null,
    val openFrom: String = ""
)

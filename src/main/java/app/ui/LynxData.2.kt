/*
 * Load result whose status defaults to success, with module-internal data and an optional schema.
 */
package app.ui

data class LynxData(
    val loadStatus: String = "success",
    internal val data: String?,
    val schema: String? = null
)

/*
 * Groups three optional untyped values, each null unless passed at construction.
 */
package app.ui

data class FcpNodes(
    val totals: Any? = null,
    val avoids: Any? = null,
    val invalids: Any? = null,
)

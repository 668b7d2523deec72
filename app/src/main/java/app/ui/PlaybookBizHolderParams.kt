/*
 * Holds an optional Int attribute for the background colour, null when unset.
 */
package app.ui

data class PlaybookBizHolderParams (
    val backgroundColorAttr: Int? = null,
)

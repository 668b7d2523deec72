/*
 * Pairs a required effect id with a required icon URL string.
 */
package app.ui

data class SheetData(
    val effectId: String,
    val iconUrl: String
)

/*
 * Holds a selected card's position plus its optional poiId and collectInfo.
 */
package app.ui

data class SelectedCardInfo(
        val position: Int,
        val poiId: String?,
        val collectInfo: String?
)

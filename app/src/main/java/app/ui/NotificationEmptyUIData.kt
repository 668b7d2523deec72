/*
 * Resource ids for an empty notification screen; the icon id may be null.
 */
package app.ui

data class NotificationEmptyUIData(
    val titleId: Int,
    val descId: Int,
    val iconId: Int?
) {
}

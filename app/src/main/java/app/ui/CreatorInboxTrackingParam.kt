/*
 * Two optional tracking names, both null unless a caller supplies them.
 */
package app.ui

data class CreatorInboxTrackingParam(
    val sortOptionName: String? = null,
    val notificationTabName: String? = null
)

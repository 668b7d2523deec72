/*
 * List item carrying a banner's activityUrl and announcementStarlingKey strings.
 */
package app.ui

data class EoyBannerRound1Item(
    val activityUrl: String,
    val announcementStarlingKey: String
) : BaseListItem()

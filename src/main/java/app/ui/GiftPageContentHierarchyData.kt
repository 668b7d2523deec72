/*
 * Gift page context: entry source, creation times, optional gift to locate, tracker.
 */
package app.ui

data class GiftPageContentHierarchyData(
    val enterFrom: String,
    val createTime: Long,
    val roomCreateTime: Long,
    val locateGiftInfo: AnchorGiftLocateInfo?,
    val eventTracker: DataTrackService,
)

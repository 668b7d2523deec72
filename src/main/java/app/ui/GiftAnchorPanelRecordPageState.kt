/*
 * View state for a gift record page: initial load status, record data, notification state and
 * whether total diamonds show.
 */
package app.ui

data class GiftAnchorPanelRecordPageState(
    val initFetchingData: LoadState3<Int>,
    val recordData: AnchorGiftRecordPageData,
    val notificationData: RecordPageNotificationState,
    val showTotalDiamonds: Boolean
) : ViewState

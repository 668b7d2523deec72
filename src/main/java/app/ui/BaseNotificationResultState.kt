/*
 * Immutable view state for a notification result list; OneShot-wrapped fields carry events such as
 * delete, long-click, error toast, tab change and red-dot updates, while the other fields hold
 * paging and request status.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

data class BaseNotificationResultState(
    val itemList: OneShot<List<DiffItem2>>? = null,
    val hasMore: LoadMoreState4 = LoadMoreState4.COMPLETE,
    val requestState: LoadState3<Unit> = AsyncUninitialized,
    val deleteEvent: OneShot<MusNotice>? = null,
    val longClickEvent: OneShot<MusNotice>? = null,
    val netErrorToastEvent: OneShot<Unit>? = null,
    val creatorTabChangeEvent: OneShot<TabListResult>? = null,
    val clearAllTabUnReadCountEvent: OneShot<Unit>? = null,
    val updateRedDotEvent: OneShot<Unit>? = null,
    val resultFilterList: List<Int>? = null
) : ViewState

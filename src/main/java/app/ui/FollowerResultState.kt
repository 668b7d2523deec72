/*
 * Immutable view state for the follower list, holding the items, the request status and OneShot
 * events for the sheet, delete, refresh-return, error toast and tab count.
 */
package app.ui

data class FollowerResultState(
    val itemList: List<DiffItem2> = EmptyList2,
    val hasMore: OneShot<LoadMoreState4> = OneShot(LoadMoreState4.COMPLETE),
    val requestStatus: LoadState3<List<DiffItem2>> = AsyncUninitialized,
    val showSheetEvent: OneShot<Any>? = null,
    val deleteStateEvent: OneShot<DeleteData>? = null,
    val isRefreshResponseReturn: OneShot<Boolean>? = null,
    val showErrorToast: OneShot<ErrorToastInfo>? = null,
    val tabModelCountAssemEvent: OneShot<Int>? = null
) : ViewState

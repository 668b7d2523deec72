package app.ui

/**
 * View state of the My Moments feed.
 */
public data class MyMomentsFeedState(
    val response: AsyncState<MyMomentsDataModel> = AsyncEmpty,
) : ViewState

package app.ui

/**
 * The state of a space's feed page: one-shot events for the home page's data, new and deleted
 * posts, joining and leaving the space, and a fetch that found no data.
 */
data class FeedResponseMapper(
    @JvmField val homePageDataFetched: OneShot<*>? = null,
    @JvmField val eventFetchHomeSuc: OneShot<*>? = null,
    @JvmField val eventNoDataFail: OneShot<*>? = null,
    @JvmField val newPost: OneShot<*>? = null,
    @JvmField val eventDeletePost: OneShot<*>? = null,
    @JvmField val eventFeedPostChange: OneShot<*>? = null,
    @JvmField val eventJoinSpace: OneShot<*>? = null,
    @JvmField val eventExitSpace: OneShot<*>? = null
) : ViewState

package app.ui

/**
 * Starts a default-priority scroll on the pager state using a LambdaBase block.
 */
suspend fun pagerRequestScrollCoroutine(state: FeedItemRef2) {
    state.scroll(ScrollPriority.Default, LambdaBase(null))
}

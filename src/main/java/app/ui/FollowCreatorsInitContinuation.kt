/*
 * Collects eventFlow and handles each event by type: follow-all clicks call executeFollowAll with
 * the event's source, and a received creator list rebuilds displayCreatorList before onResult sees
 * the event. Any other event type does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel

// 补充协程：FollowCreatorsViewModel Init 的 launch Continuation
private suspend fun FollowCreatorsViewModel.initFollowCreators() {
            eventFlow.collect { event ->
                when (event) {
                    is ClickFollowAllButton -> {
                        executeFollowAll(event.from)
                    }
                    is OnReceiveCreatorList -> {
                        // Apply the filter to generate the filtered display list
                        displayCreatorList.clear()
                        displayCreatorList.addAll(event.newSnapshot.creatorList.filter { it.followStatus != 1 })
                        onResult(event)
                    }
                    is OnClickFollowButton -> {
                        val followCreatorsPageData = (state.value as? FollowCreatorsState.Success)?.data
                        // A follow-button click is tracked only when state is Success with
                        // non-null data. Otherwise the click is dropped without tracking.
                        if (followCreatorsPageData != null) {
                            onTrackClickFollowButton(event)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

/*
 * Collects the trending creator snapshot flow. An empty creator list only triggers
 * trackShowCardError, while a non-empty snapshot goes to onReceiveCreatorList.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import kotlinx.coroutines.flow.asStateFlow

// 补充协程：FollowCreatorsViewModel observeTrendingCreatorListFromUG 的 launch Continuation
private suspend fun FollowCreatorsViewModel.observeTrendingCreatorListFromUG() {
        TrendingCreatorsMapper.trendingCreatorListFlow.asStateFlow().collect {
            val newSnapshot = it
            if (newSnapshot.creatorList.isEmpty()) {
                trackShowCardError()
            } else {
                onReceiveCreatorList(newSnapshot)
            }
        }
    }

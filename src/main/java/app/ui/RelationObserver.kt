/*
 * Turns the relation service's observable into a flow and passes each status to a
 * FollowStateUpdater bound to the same view model.
 */
package app.ui

import androidx.lifecycle.asFlow
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel

internal class RelationObserver(private val model: FollowCreatorsViewModel) {
    suspend fun observeFollowStateUpdatesFromRelationService() {
        TraceLogger.begin("FollowCreatorsViewModel@bf59.observeFollowStateUpdatesFromRelationService$1")
        val flow = RelationCore.instance.getRelationService().relationObservable.asFlow()
        val updater = FollowStateUpdater(model)
        // collect suspends for as long as the flow stays active, so the trace ends only when
        // collection stops.
        FlowUtils.collect(flow, updater::update)
        TraceLogger.end("FollowCreatorsViewModel@bf59.observeFollowStateUpdatesFromRelationService$1")
    }
}

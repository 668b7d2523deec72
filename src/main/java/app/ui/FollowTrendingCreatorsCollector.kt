/*
 * Wraps the shared scope holder in a state object and turns that state into a flow. The flow is
 * collected by a CollectorDispatcher bound to the view model, and the whole collection runs inside
 * one trace section.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import kotlin.jvm.internal.AwS528S0100000_1

class FollowTrendingCreatorsCollector(
    private val scopeHolder: CoroutineScopeHolder,
    private val model: FollowCreatorsViewModel,
) {
    suspend fun execute() {
        TraceSection.begin("FollowCreatorsScreenKt@b558.FollowTrendingCreatorsScreen\$2\$1")
        FlowUtils2.asFlow(StateFactory3.create(AwS528S0100000_1(scopeHolder, 126))).collect(CollectorDispatcher(model, 6))
        TraceSection.end("FollowCreatorsScreenKt@b558.FollowTrendingCreatorsScreen\$2\$1")
    }
}

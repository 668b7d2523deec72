/*
 * Acts as a Flow whose collect dispatches on kind, so the type of upstream depends on kind. For
 * kinds 0, 1, 5 and 6, upstream is cast to a single Flow and collected through an
 * EditFlowCollector that wraps the downstream collector with an integer tag. For kinds 2 to 4,
 * upstream is cast to an array of flows and handed to FlowMerger2.merge with a per-kind transform
 * object. A kind paired with the wrong upstream type fails with a ClassCastException only when
 * collection starts.
 */
package app.ui

import Y.EditFlowCollector
import kotlin.jvm.internal.AwS542S0100000_15
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper; kind selects how the upstream is collected.
 * kind = 0, 1, 5, 6 -> collect the upstream flow through EditFlowCollector(collector, n)
 * kind = 2, 3, 4 -> combine the upstream flow array with a transform
 */
class ChainedFlow(
    @JvmField var upstream: Any?,
    @JvmField val kind: Int
) : Flow<Any?> {

    /**
     * A kind outside 0 to 6 matches no branch, so collection finishes at once without reading
     * upstream or emitting anything.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> collectCase0(collector)
            1 -> collectCase1(collector)
            2 -> collectCase2(collector)
            3 -> collectCase3(collector)
            4 -> collectCase4(collector)
            5 -> collectCase5(collector)
            6 -> collectCase6(collector)
        }
    }

    private suspend fun collectCase0(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(EditFlowCollector(collector, 0))
    }

    private suspend fun collectCase1(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(EditFlowCollector(collector, 1))
    }

    private suspend fun collectCase2(collector: FlowCollector<Any?>) {
        // upstream must be an Array of flows here. The same array goes both into the
        // AwS542S0100000_15 wrapper and in as the last merge argument.
        val flows = upstream as Array<Flow<Any?>>
        FlowMerger2.merge(AwS542S0100000_15(flows, 857), ToolbarCombineOne(null), collector, flows)
    }

    private suspend fun collectCase3(collector: FlowCollector<Any?>) {
        val flows = upstream as Array<Flow<Any?>>
        FlowMerger2.merge(AwS542S0100000_15(flows, 858), ToolbarCombineTwo(null), collector, flows)
    }

    private suspend fun collectCase4(collector: FlowCollector<Any?>) {
        val flows = upstream as Array<Flow<Any?>>
        FlowMerger2.merge(AwS542S0100000_15(flows, 1029), ToolbarStateCombineLambda(null), collector, flows)
    }

    /**
     * Kind 5 passes tag 11 rather than 5, and kind 6 passes 12, so for these two kinds the tag and
     * kind differ.
     */
    private suspend fun collectCase5(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(EditFlowCollector(collector, 11))
    }

    private suspend fun collectCase6(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(EditFlowCollector(collector, 12))
    }
}

/*
 * Flattens the stage-to-phases map into a list of ALogTraceNodeData, one ALogTraceRecordData per
 * phase, and turns it into a JSON string. Each record's result is a map whose shape depends on the
 * kind of state and is tagged "type" as prep, decision or display. Component checks keep only each
 * check's value and reason message, while decision and show results also carry the raw info map.
 * The JSON conversion uses the Gson instance returned by JsonUtils.getGson().
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

object FunnelTraceSerializer {

    fun serialize(stateMap: Map<FunnelStage, List<NodeFunnelPhaseInfo<FunnelState>>>): String {
        // One entry per stage in map order, with stage and source enum names written as strings.
        val data = stateMap.map { (stage, phases) ->
            ALogTraceNodeData(
                stageName = stage.name,
                source = stage.source.name,
                records = phases.map { phase ->
                    ALogTraceRecordData(
                        timestamp = phase.timestamp,
                        type = phase.state.type.name,
                        result = when (val state = phase.state) {
                            is ComponentState -> {
                                // Each of the four component checks becomes a value and reason
                                // message map, or null when the check was never recorded.
                                mapOf(
                                    "type" to "prep",
                                    "active" to state.state.active?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "reason" to it.reason?.message,
                                        )
                                    },
                                    "signal" to state.state.signal?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "reason" to it.reason?.message,
                                        )
                                    },
                                    "density" to state.state.density?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "reason" to it.reason?.message,
                                        )
                                    },
                                    "enable" to state.state.enable?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "reason" to it.reason?.message,
                                        )
                                    },
                                )
                            }

                            is DecisionState -> {
                                // The info map is kept here so fields such as cause,
                                // decision_maker and winner appear in the trace.
                                mapOf(
                                    "type" to "decision",
                                    "decision" to state.state.decision?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "reason" to it.reason?.message,
                                            "info" to it.reason?.info,
                                        )
                                    },
                                )
                            }

                            is DisplayState -> {
                                // Only the occupied value is written, while show also carries its
                                // info map, where the builder reads real_component_key.
                                mapOf(
                                    "type" to "display",
                                    "occupied" to state.state.occupied?.let {
                                        mapOf("value" to it.value)
                                    },
                                    "show" to state.state.show?.let {
                                        mapOf(
                                            "value" to it.value,
                                            "info" to it.reason?.info,
                                        )
                                    },
                                )
                            }
                        },
                    )
                },
            )
        }
        // The whole list is converted in one call, with the Gson from JsonUtils.getGson() passed
        // in.
        return GsonProtectorUtils.toJson(JsonUtils.getGson(), data)
    }

    /**
     * A lazy holder for the Gson from JsonUtils, created on first access and exposed to Java as a
     * static field.
     */
    @JvmField
    val SERIALIZER = lazy { JsonUtils.getGson() }
}

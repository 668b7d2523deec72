/*
 * Turns the recorded phase states of each funnel stage into FunnelNode objects keyed by stage
 * name. For every phase, the kind of state picks an avoid level, a winner string, a real component
 * key and, for priority losses only, a list of DecisionPair records. The Map extension helpers
 * read the loosely typed reason info, treating wrong types and empty strings as absent. A later
 * phase of the same stage replaces the stored node only when its level is not lower, so the result
 * holds one node per stage.
 */
package app.ui

import com.ss.android.ugc.feed.funnel.api.FunnelContext
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.DecisionPair
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.FunnelNode

object FunnelTraceBuilder {

    fun buildNodes(
        context: FunnelContext,
        stateMap: Map<FunnelStage, List<NodeFunnelPhaseInfo<FunnelState>>>,
    ): Map<String, FunnelNode> {
        // An empty input returns at once with an empty map and no context lookups.
        if (stateMap.isEmpty()) return emptyMap()
        // LinkedHashMap keeps stages in the iteration order of stateMap.
        val nodes = LinkedHashMap<String, FunnelNode>()
        stateMap.forEach { (stage, phases) ->
            phases.forEach { phase ->
                val ownerName = stage.name
                // Stays INIT when no branch below assigns a level, for example a display phase
                // that was neither shown nor occupied.
                var level = FunnelAvoidState.INIT
                var realKey: String? = null
                var winnerNames: String? = null
                val decisionRecords: List<DecisionPair> = when (val state = phase.state) {
                    is DecisionState -> {
                        val decision = state.state.decision
                        val value = decision?.value
                        val info = decision?.reason?.info
                        val participated = info?.getBoolean("participated")
                        // Runs when participated is true or missing and value is false or null.
                        // This is looser than the record check below: with value null, no
                        // participated flag and cause low_priority, a level and winners are set
                        // but decisionRecords stays empty.
                        if (participated != false && value != true) {
                            // getString turns an empty cause into null, which falls to the else
                            // branch and leaves level and winners unset.
                            winnerNames = when (info?.getString("cause")) {
                                "low_priority" -> {
                                    val (itemLevel, decisionWinner) = when (
                                        val decisionMaker =
                                            info?.getString("decision_maker")
                                    ) {
                                        // A missing or empty decision maker counts as a global
                                        // priority loss.
                                        null, "" -> {
                                            FunnelAvoidState.GLOBAL_PRIORITY_AVOID to
                                                    info?.getWinners()?.joinToString()
                                        }

                                        "banner_inner", "inner_anchor" -> {
                                            FunnelAvoidState.STANDARD_PRIORITY_AVOID to
                                                    info?.getWinners()?.joinToString()
                                        }

                                        else -> {
                                            // Other makers are looked up as containers: a
                                            // standardized one gives STANDARD_PRIORITY_AVOID, any
                                            // other CONTAINER_PRIORITY_AVOID, and an unknown maker
                                            // falls back to the global level.
                                            val container =
                                                context.dataAbility?.container(decisionMaker)
                                            if (container != null) {
                                                (if (container.isStandardizedNode) {
                                                    FunnelAvoidState.STANDARD_PRIORITY_AVOID
                                                } else {
                                                    FunnelAvoidState.CONTAINER_PRIORITY_AVOID
                                                }) to info?.getWinners()
                                                    ?.joinToString()
                                            } else {
                                                FunnelAvoidState.GLOBAL_PRIORITY_AVOID to
                                                        info?.getWinners()
                                                            ?.joinToString()
                                            }
                                        }
                                    }
                                    itemLevel to decisionWinner
                                }

                                "filtered" -> {
                                    val decisionMaker = info?.getString("decision_maker")
                                    // A filtered result counts only when the maker name starts
                                    // with "root", ignoring case, and it carries no winner.
                                    if (decisionMaker
                                            ?.startsWith("root", true) == true
                                    ) {
                                        FunnelAvoidState.GLOBAL_FINAL_FILTER to null
                                    } else {
                                        null
                                    }
                                }

                                else -> {
                                    null
                                }
                            }?.let { (itemLevel, decisionWinner) ->
                                level = itemLevel
                                // A null pair from the when leaves level untouched and sets
                                // winnerNames to null.
                                decisionWinner
                            }
                        }
                        // The real key is read whatever the decision value was.
                        realKey = state.state.decision?.reason?.info?.getString(
                            "real_component_key",
                        )
                        // Decision records are only kept for nodes that lost on priority.
                        val recordInfo = state.state.decision?.reason?.info
                        // Records need value to be exactly false, info present, participated not
                        // false and cause equal to low_priority; any other case gives an empty
                        // list.
                        if (value != false || recordInfo == null ||
                            recordInfo.getBoolean("participated") == false ||
                            recordInfo.getString("cause") != "low_priority"
                        ) {
                            emptyList()
                        } else {
                            val decisionMaker = recordInfo.getString("decision_maker")
                            // The scope follows the same maker rules as the avoid level above:
                            // missing maker or unknown container is GLOBAL, the two inner makers
                            // and standardized containers are STANDARD_CONTAINER.
                            val scope = when (decisionMaker) {
                                null, "" -> DecisionScope.GLOBAL
                                "banner_inner", "inner_anchor" -> DecisionScope.STANDARD_CONTAINER
                                else -> {
                                    val container = context.dataAbility?.container(decisionMaker)
                                    when {
                                        container == null -> DecisionScope.GLOBAL
                                        container.isStandardizedNode -> DecisionScope.STANDARD_CONTAINER
                                        else -> DecisionScope.CONTAINER
                                    }
                                }
                            }
                            // One pair per winner string, all sharing owner, scope, timestamp and
                            // maker; winners ["a", "b"] give two pairs. Without usable winners a
                            // single pair with an empty winner still records the loss.
                            recordInfo.getWinners()?.map { winner ->
                                DecisionPair(winner, ownerName, scope, phase.timestamp, decisionMaker)
                            } ?: listOf(DecisionPair("", ownerName, scope, phase.timestamp, decisionMaker))
                        }
                    }

                    is ComponentState -> {
                        // The checks run in order: a disabled component wins over a density
                        // failure, which wins over the active and signal checks.
                        val enable = state.state.enable?.value
                        val fail = state.state.density?.value
                        if (enable == false) {
                            level = FunnelAvoidState.ENABLE_AVOID
                        } else if (fail == false) {
                            val info = state.state.density?.reason?.info
                            // A density failure with no info defaults to DISPERSION_AVOID, as does
                            // any outreach strategy other than frequency or exit.
                            if (info == null) {
                                level = FunnelAvoidState.DISPERSION_AVOID
                            } else {
                                level = when (info.getString("outreach_strategy")) {
                                    "frequency" -> FunnelAvoidState.FREQUENCY_AVOID
                                    "exit" -> FunnelAvoidState.EXIT_AVOID
                                    else -> FunnelAvoidState.DISPERSION_AVOID
                                }
                            }
                        } else {
                            val innerFail = state.state.active?.reason?.info
                                ?.getBoolean(
                                    "biz_active",
                                )
                            // ENABLE_REQUEST_AVOID is set when neither the active value nor
                            // biz_active is true, or when signal is explicitly false; with active
                            // null and no biz_active flag the component is avoided.
                            if ((state.state.active?.value == true || innerFail == true)
                                    .not() || state.state.signal?.value == false
                            ) {
                                level = FunnelAvoidState.ENABLE_REQUEST_AVOID
                            }
                        }
                        emptyList()
                    }

                    is DisplayState -> {
                        // Missing results count as false here.
                        val occupied = state.state.occupied?.value == true
                        val show = state.state.show?.value == true
                        realKey = state.state.show?.reason?.info?.getString(
                            "real_component_key",
                        )
                        // Being shown takes precedence over an occupied slot.
                        level = when {
                            show -> {
                                FunnelAvoidState.DISPLAY
                            }

                            occupied -> {
                                FunnelAvoidState.OCCUPIED_SLOT
                            }

                            else -> {
                                level
                            }
                        }
                        emptyList()
                    }
                }
                // Non-standard stages that fail the active or signal check produce no node;
                // return@forEach skips only this phase.
                if (level == FunnelAvoidState.ENABLE_REQUEST_AVOID && stage.source != NodeSource.STANDARD) return@forEach
                val node = FunnelNode(
                    key = ownerName,
                    skipAdd = false,
                    isStandard = stage.source == NodeSource.STANDARD,
                    isBanner = context.skipAvoid(ownerName),
                    mustShow = context.mustShow(ownerName),
                    avoid = level,
                    decisionWinner = winnerNames,
                    realKey = realKey,
                    decisionRecords = decisionRecords,
                )
                // With equal levels the later phase replaces the stored node; a new node without a
                // level never replaces one that has a level.
                val currentLevel = nodes[stage.name]?.state?.level
                val nodeLevel = node.state?.level
                // An existing node with a higher level is kept.
                if (currentLevel == null || (nodeLevel != null && currentLevel <= nodeLevel)) {
                    nodes[stage.name] = node
                }
            }
        }
        return nodes
    }

    // "winner" may be stored as a list or as an array; only its strings are kept.
    fun Map<String, Any>.getWinners(): List<String>? {
        // A missing winner entry or one of any other type yields null.
        val winners = when (val winner = this["winner"]) {
            is List<*> -> winner
            is Array<*> -> winner.toList()
            else -> return null
        }
        // Non-string entries are dropped, and an empty result becomes null so callers reach their
        // fallback.
        return winners.filterIsInstance<String>().takeIf { it.isNotEmpty() }
    }

    /**
     * Returns the value of the first key whose entry is a Boolean, or null when none is.
     */
    fun Map<String, Any>.getBoolean(vararg key: String) = key.firstNotNullOfOrNull {
        this[it] as? Boolean
    }

    /**
     * Empty strings are skipped, so an empty value behaves like a missing key.
     */
    fun Map<String, Any>.getString(vararg key: String) = key.firstNotNullOfOrNull {
        (this[it] as? String)?.takeIf { it.isNotEmpty() }
    }

    const val ZERO: Int = 0
}

/*
 * Turns a map of funnel nodes into a flat set of request parameters that say which components were
 * requested, displayed or avoided, and why. buildDisplayParams first drops nodes that are neither
 * in the funnel nor standardized, then makes one pass over the rest. In that pass, decision pairs
 * are grouped by scope into global, container and standard-container buckets, and each node's
 * component key is sorted into id sets by its flags and avoid state. Each set is then joined with
 * commas into its own parameter, the names of the non-empty avoid categories are listed, and the
 * grouped decision pairs are rendered as priority strings and serialized as JSON. The only state
 * shared across calls is the lazily resolved banner holder.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.feed.bridge.legacy.banner.IStandardBannerWList
import com.ss.android.ugc.feed.funnel.api.FunnelContext
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.DecisionPair
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.FunnelNode
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.PriorityAvoidDetail

object FunnelComponentClassifier {

    /**
     * Kotlin's lazy runs the reflective lookup on first access and reuses the result afterwards.
     * The value may be null, and then no component is treated as a banner.
     */
    @JvmField
    val standardBannerHolder = lazy {
        Reflections.getObject<IStandardBannerWList>()
    }

    /**
     * All collections are local, so each call builds a fresh ParamsBuilder from its inputs alone.
     * Every id parameter is written even when its set is empty, and an empty set gives an empty
     * string.
     */
    @JvmStatic
    fun buildDisplayParams(
        funnelInfo: FunnelContext.Info,
        rawState: Map<String, FunnelNode>,
    ): ParamsBuilder {
        // A node whose isStandardize is null or false and whose inFunnel is false is dropped
        // entirely, so neither its decision pairs nor its state are looked at.
        val classifiedState = rawState.filterValues { it.inFunnel || it.isStandardize == true }
        val standardContainerDecisionPairs = mutableMapOf<String, MutableList<DecisionPair>>()
        val containerDecisionPairs = mutableMapOf<String, MutableList<DecisionPair>>()
        val globalDecisionPairs = mutableListOf<DecisionPair>()
        val requestDisplayComponentIds = mutableSetOf<String>()
        val displayComponentIds = mutableSetOf<String>()
        val visibleComponentIds = mutableSetOf<String>()
        val standardEnableAvoidComponentIds = mutableSetOf<String>()
        val serverStandardRequestDisplayComponentIds = mutableSetOf<String>()
        val standardPriorityAvoidComponentIds = mutableSetOf<String>()
        val avoidComponentIds = mutableSetOf<String>()
        val frequencyAvoidComponentIds = mutableSetOf<String>()
        val exitAvoidComponentIds = mutableSetOf<String>()
        val dispersionAvoidComponentIds = mutableSetOf<String>()
        val containerAvoidComponentIds = mutableSetOf<String>()
        val globalAvoidComponentIds = mutableSetOf<String>()
        val enableAvoidComponentIds = mutableSetOf<String>()
        val clientFinalFilterAvoidComponentIds = mutableSetOf<String>()
        val requestDisplayUnrestrictedComponentIds = mutableSetOf<String>()
        val displayUnrestrictedComponentIds = mutableSetOf<String>()
        val mustDisplayComponentIds = mutableSetOf<String>()
        val standardAvoidComponentIds = mutableSetOf<String>()
        // Read once per call, before the loop, so every node is checked against the same list.
        val bannerComponentIds = standardBannerHolder.value?.bannerComponents() ?: emptyList()
        classifiedState.values.forEach { node ->
            // Group decision pairs by scope; container scopes are keyed by decision maker or component
            node.decisionPairs.forEach { pair ->
                when (pair.scope) {
                    DecisionScope.GLOBAL -> globalDecisionPairs.add(pair)
                    DecisionScope.CONTAINER -> {
                        // The labelled return leaves only the innermost forEach over decision
                        // pairs. A container pair with neither a decision maker key nor a
                        // component key is skipped, while the node's other pairs and its state
                        // handling still run.
                        val containerKey = pair.decisionMakerKey ?: node.componentKey ?: return@forEach
                        containerDecisionPairs.getOrPut(containerKey) { mutableListOf() }.add(pair)
                    }
                    DecisionScope.STANDARD_CONTAINER -> {
                        val containerKey = pair.decisionMakerKey ?: node.componentKey ?: return@forEach
                        standardContainerDecisionPairs.getOrPut(containerKey) { mutableListOf() }.add(pair)
                    }
                    else -> {}
                }
            }
            // All the classification below needs the component key. A node without one can still
            // add decision pairs above.
            if (node.componentKey != null) {
                // A banner component counts as server-standard even when isStandardize is false.
                // Such a node only gets here if the filter kept it, which means it is in the
                // funnel.
                if (node.isStandardize == true || bannerComponentIds.contains(node.componentKey)) {
                    serverStandardRequestDisplayComponentIds.add(node.componentKey)
                }
                // Requested ids are split by the skip flag, so a key lands in at most one of the
                // two request sets.
                if (node.inFunnel) {
                    if (node.isSkipAvoidStrategy == true) {
                        requestDisplayUnrestrictedComponentIds.add(node.componentKey)
                    } else {
                        requestDisplayComponentIds.add(node.componentKey)
                    }
                }
                when (node.state) {
                    // A non-standardized node in this state is recorded nowhere, not even in the
                    // overall avoid set.
                    FunnelAvoidState.ENABLE_REQUEST_AVOID -> {
                        if (node.isStandardize == true) {
                            standardAvoidComponentIds.add(node.componentKey)
                            avoidComponentIds.add(node.componentKey)
                        }
                    }
                    FunnelAvoidState.FREQUENCY_AVOID -> {
                        frequencyAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.EXIT_AVOID -> {
                        exitAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.DISPERSION_AVOID -> {
                        dispersionAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.ENABLE_AVOID -> {
                        if (node.isStandardize == true) {
                            standardEnableAvoidComponentIds.add(node.componentKey)
                            // This removal works because the request set was filled earlier in
                            // this same iteration. A standardized node that is both in the funnel
                            // and enable-avoided ends up only in the standard enable-avoid set.
                            // Non-standardized nodes keep their request entry.
                            requestDisplayComponentIds.remove(node.componentKey)
                        } else {
                            enableAvoidComponentIds.add(node.componentKey)
                        }
                        avoidComponentIds.add(node.componentKey)
                    }
                    // Unlike ENABLE_REQUEST_AVOID, the overall avoid set gets the key here even
                    // for non-standardized nodes. Only the standard priority set and the request
                    // removal depend on the flag.
                    FunnelAvoidState.STANDARD_PRIORITY_AVOID -> {
                        if (node.isStandardize == true) {
                            standardPriorityAvoidComponentIds.add(node.componentKey)
                            requestDisplayComponentIds.remove(node.componentKey)
                        }
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.CONTAINER_PRIORITY_AVOID -> {
                        containerAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.GLOBAL_FINAL_FILTER -> {
                        clientFinalFilterAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.GLOBAL_ENABLE_AVOID -> {
                        // Shares the enable-avoid set with non-standardized ENABLE_AVOID, so the
                        // output cannot tell these two states apart.
                        enableAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.GLOBAL_PRIORITY_AVOID -> {
                        globalAvoidComponentIds.add(node.componentKey)
                        avoidComponentIds.add(node.componentKey)
                    }
                    FunnelAvoidState.DISPLAY -> {
                        if (node.isSkipAvoidStrategy == true) {
                            displayUnrestrictedComponentIds.add(node.componentKey)
                        } else {
                            displayComponentIds.add(node.componentKey)
                            // Only the visible set prefers the real component key. For example, a
                            // node with componentKey "a" and realComponentKey "b" adds "a" to the
                            // display set and "b" to the visible set. Skip-avoid nodes are
                            // displayed but never counted as visible.
                            visibleComponentIds.add(node.realComponentKey ?: node.componentKey)
                        }
                        if (node.isMustShowStrategy == true) {
                            mustDisplayComponentIds.add(node.componentKey)
                        }
                    }
                    // Handled like DISPLAY, except that nothing is added to the visible set.
                    FunnelAvoidState.OCCUPIED_SLOT -> {
                        if (node.isSkipAvoidStrategy == true) {
                            displayUnrestrictedComponentIds.add(node.componentKey)
                        } else {
                            displayComponentIds.add(node.componentKey)
                        }
                        if (node.isMustShowStrategy == true) {
                            mustDisplayComponentIds.add(node.componentKey)
                        }
                    }
                    else -> {}
                }
            }
        }
        // mutableSetOf keeps insertion order, so ids appear in the order their nodes were first
        // seen; nodes "x" then "y" give "x,y".
        return ParamsBuilder().apply {
            putSanitized("request_display_component_ids", requestDisplayComponentIds.joinToString(","))
            putSanitized("display_component_ids", displayComponentIds.joinToString(","))
            putSanitized("visible_component_ids", visibleComponentIds.joinToString(","))
            putSanitized("request_display_unrestricted_component_ids", requestDisplayUnrestrictedComponentIds.joinToString(","))
            putSanitized("display_unrestricted_component_ids", displayUnrestrictedComponentIds.joinToString(","))
            putSanitized("must_display_component_ids", mustDisplayComponentIds.joinToString(","))
            val standardEnableAvoidComponentIdsString = standardEnableAvoidComponentIds.joinToString(",")
            putSanitized("standard_enable_avoid_component_ids", standardEnableAvoidComponentIdsString)
            putSanitized("server_standard_request_display_component_ids", serverStandardRequestDisplayComponentIds.joinToString(","))
            val standardAvoidComponentIdsString = standardAvoidComponentIds.joinToString(",")
            putSanitized("standard_data_avoid_component_ids", standardAvoidComponentIdsString)
            val standardPriorityAvoidComponentIdsString = standardPriorityAvoidComponentIds.joinToString(",")
            putSanitized("standard_priority_avoid_component_ids", standardPriorityAvoidComponentIdsString)
            val frequencyAvoidComponentIdsString = frequencyAvoidComponentIds.joinToString(",")
            putSanitized("frequency_avoid_component_ids", frequencyAvoidComponentIdsString)
            val exitAvoidComponentIdsString = exitAvoidComponentIds.joinToString(",")
            putSanitized("exit_avoid_component_ids", exitAvoidComponentIdsString)
            val dispersionAvoidComponentIdsString = dispersionAvoidComponentIds.joinToString(",")
            putSanitized("dispersion_avoid_component_ids", dispersionAvoidComponentIdsString)
            val clientFinalFilterAvoidComponentIdsString = clientFinalFilterAvoidComponentIds.joinToString(",")
            putSanitized("client_final_filter_avoid_component_ids", clientFinalFilterAvoidComponentIdsString)
            val containerAvoidComponentIdsString = containerAvoidComponentIds.joinToString(",")
            putSanitized("container_avoid_component_ids", containerAvoidComponentIdsString)
            val globalAvoidComponentIdsString = globalAvoidComponentIds.joinToString(",")
            putSanitized("global_avoid_component_ids", globalAvoidComponentIdsString)
            val enableAvoidComponentIdsString = enableAvoidComponentIds.joinToString(",")
            putSanitized("enable_avoid_component_ids", enableAvoidComponentIdsString)
            val avoidComponentIdsString = avoidComponentIds.joinToString(",")
            putSanitized("avoid_component_ids", avoidComponentIdsString)
            // Keys of the avoid categories that actually hit at least one component
            val clientFunnelKeys = mutableListOf<String>()
            if (frequencyAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("frequency_avoid_component_ids")
            }
            if (exitAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("exit_avoid_component_ids")
            }
            if (dispersionAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("dispersion_avoid_component_ids")
            }
            if (clientFinalFilterAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("client_final_filter_avoid_component_ids")
            }
            if (containerAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("container_avoid_component_ids")
            }
            if (globalAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("global_avoid_component_ids")
            }
            if (enableAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("enable_avoid_component_ids")
            }
            if (standardEnableAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("standard_enable_avoid_component_ids")
            }
            if (standardPriorityAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("standard_priority_avoid_component_ids")
            }
            if (standardAvoidComponentIds.isNotEmpty()) {
                clientFunnelKeys.add("standard_data_avoid_component_ids")
            }
            // Category names follow the fixed order of the checks above, not node order. With only
            // exit and global hits, this gives
            // "exit_avoid_component_ids,global_avoid_component_ids". The value is written with
            // putString rather than putSanitized.
            val clientFunnelKeysString = clientFunnelKeys.joinToString(",")
            putString("client_funnel_keys", clientFunnelKeysString)
            putString("main_anchor_component_id", funnelInfo.mainAnchor)
            putString("highest_anchor_component_id", funnelInfo.highestAnchor)
            val globalShowLimit = funnelInfo.globalShowLimit
            // In each container, pairs with zero or negative priority are dropped, and the rest
            // are listed as priority:key in reverse insertion order. Containers are joined by
            // semicolons in insertion order. For example, pairs A(1), B(0), C(3) in one container
            // give "3:C,1:A". A container whose pairs are all filtered out still yields an empty
            // segment, so two such containers give ";".
            val standardContainerDetail = standardContainerDecisionPairs.values.asSequence().map { list ->
                list.filter { it.priority > 0 }
            }.joinToString(";") { list ->
                list.asReversed().joinToString(",") { pair ->
                    pair.priority.toString() + ":" + pair.componentKey
                }
            }
            // Uses the same grouping and filtering as the standard-container detail, but keys keep
            // insertion order and carry no priority; pairs A(1), B(0), C(3) give "A,C".
            val containerDetail = containerDecisionPairs.values.asSequence().map { list ->
                list.filter { it.priority > 0 }
            }.joinToString(";") { list ->
                list.joinToString(",") { it.componentKey }
            }
            // Each priority is raised to at least 0 and capped at globalShowLimit. With a limit of
            // 2, priorities 5 and -1 render as "X:2" and "Y:0". Unlike the container details,
            // global pairs are not filtered by priority.
            val globalDetail = globalDecisionPairs.joinToString(";") { pair ->
                pair.componentKey + ":" + maxOf(minOf(pair.priority, globalShowLimit), 0)
            }
            // Null goes to the JSON call only when all three detail strings are empty.
            val priorityAvoidDetail = if (containerDetail.isEmpty() && globalDetail.isEmpty() && standardContainerDetail.isEmpty()) {
                null
            } else {
                PriorityAvoidDetail(
                    globalAvoidDetail = globalDetail,
                    containerAvoidDetail = containerDetail,
                    standardContainerAvoidDetail = standardContainerDetail,
                )
            }
            putString("avoid_relation_detail", GsonProtectorUtils.toJson(GsonHelper.gson, priorityAvoidDetail))
        }
    }
}

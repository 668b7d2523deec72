/*
 * Picks which child components of a tree node to show, as fork/join tasks. compute forks one task
 * per child subtree, joins them and merges their chosen components through resolveChildren into
 * resolve. resolve ranks the children by priority and splits the ones registered in the global
 * component map from the rest. It then caps the shown keys with the region's strategy, sets
 * needsRefresh on each node and can push visibility to the protocols. Every resolve caches its
 * ComponentSelection in parent.snapshot with status "not_changed", and a later compute reuses that
 * snapshot instead of recomputing.
 */
package app.ui

import java.util.concurrent.RecursiveTask
import kotlin.jvm.internal.AwS119S1200000_11
import kotlin.jvm.internal.AwS222S0300000_11
import kotlin.jvm.internal.AwS607S0100000_11
import kotlin.jvm.internal.Ref.LongRef

/**
 * A null node makes compute return null with no work. context supplies the node manager, priority
 * data, policy and root key used while resolving.
 */
class NodeLayoutTask(
    val context: ListItemHolder,
    val node: ComponentNode2?,
    val nodeKeys: List<String>
) : RecursiveTask<ComponentSelection?>() {

    companion object {
        /**
         * Builds the parent's selection from the merged children of its child tasks. Every return
         * path writes status "not_changed" and the snapshot, so the next compute can skip this
         * node.
         */
        fun resolve(
            holder: ListItemHolder,
            parent: ComponentNode2,
            list: List<ComponentNode2>
        ): ComponentSelection? {
            var selection: ComponentSelection? = null
            // With no children and no region, the parent becomes its own only component and its
            // only shown entry. An empty list under a region still goes through the strategy
            // handling below.
            if (list.isEmpty()) {
                if (parent.nodeRef?.region == null) {
                    selection = ComponentSelection(listOf(parent), listOf(parent), listOf(), listOf())
                    parent.status = "not_changed"
                    parent.snapshot = selection
                    return selection
                }
            }

            val region = parent.nodeRef?.region

            // Without a region nothing is filtered. For example, three children make both
            // components and shown hold those three, with empty others and rest.
            if (region == null) {
                selection = ComponentSelection(list, list, listOf(), listOf())
                StandardizeDecisions.standardize(parent, holder, selection, parent.key)
            } else {
                val manager = holder.nodeManager
                val lastSelection = parent.snapshot
                // Only children of the last snapshot that are still among the holder's node keys
                // are pinned.
                val lastResult = if (region.keepLastCompetitionRes) {
                    // When keepLastCompetitionRes is off, lastResult is an empty map. When there
                    // is no earlier snapshot, it is null. In both cases no child is pinned.
                    lastSelection?.components?.associate { child ->
                        child.key to holder.nodeKeys.contains(child.key)
                    }
                } else MapUtils5.emptyMap()

                // Children that are neither pinned nor have a priority get no entry here, so their
                // keys are missing from sortedKeys and they can't enter globalList below.
                // sortedWith is stable, so ties keep the children's list order.
                val priorityMap = LinkedHashMap<String?, Int>()
                list.forEach { child ->
                    val key = child.key
                    // A child that won the last selection gets Int.MIN_VALUE in place of its
                    // configured priority.
                    if (lastResult?.get(key) == true) {
                        priorityMap[key] = Int.MIN_VALUE
                        debugLog<NodeLayoutTask>(AwS119S1200000_11(key, child, priorityMap, 5))
                        return@forEach
                    }
                    // 未配置 priority 时按 priorityList 中的位置兜底
                    if (child.nodeRef?.priority == null) {
                        // indexOf returns -1 for a key that isn't in priorityList, so that child
                        // stays without a priority. A found index is written into nodeRef. For
                        // example, a key at index 2 gets priority 2, and later passes treat it as
                        // configured.
                        holder.priorityData?.priorityList?.indexOf(key)?.let { p ->
                            if (p > -1) child.nodeRef?.priority = p
                        }
                    }
                    child.nodeRef?.priority?.let { priorityMap[key] = it }
                }
                // Only the key order from PrioritySortComparator is kept, and the priority values
                // are dropped.
                val sortedKeys = priorityMap.entries
                    .sortedWith(PrioritySortComparator())
                    .also { debugLog<NodeLayoutTask>(PrioritySortDebugInfo(it)) }.map { it.key }

                // 拆分为已注册的全局组件和其余组件
                val strategy = region.strategy
                val globalList = ArrayList<ComponentNode2>()
                val second = ArrayList<ComponentNode2>()
                // A child joins globalList only if globalComponentMap has an entry for its key and
                // the child got a priority. Every other child goes to second. Under m_n_global,
                // m_n_area and n_1, each child in second is also logged as a failed registration.
                list.forEach { child ->
                    val globalComponentMap = holder.priorityData?.globalComponentMap
                    if (globalComponentMap?.get(child.key) != null && sortedKeys.contains(child.key)) {
                        globalList.add(child)
                        return@forEach
                    }
                    second.add(child)
                    when (strategy) {
                        "m_n_global", "m_n_area" -> DebugRecorder.record(
                            holder.parentKey,
                            child.key ?: "",
                            ActionState3.BIZ_ENABLE,
                            DecisionStatus.FAILED,
                            "Register failed, invalid key!"
                        )
                        "n_1" -> DebugRecorder.record(
                            holder.parentKey,
                            child.key ?: "",
                            ActionState3.N2ONE,
                            DecisionStatus.FAILED,
                            "Register failed, invalid key!"
                        )
                    }
                }
                // Orders the global children by the position of their keys in sortedKeys.
                val sortedList = globalList.sortedWith(KeyIndexComparator(sortedKeys))
                // Children in second are never among the shown ones in this pass, so their refresh
                // flag is cleared up front.
                second.forEach { it.needsRefresh = false }

                // Each branch yields the keys to show. A strategy other than the four listed
                // yields null, which skips the whole apply step and leaves selection null.
                val decision: Any? = when (region.strategy) {
                    "standardized" -> {
                        StandardizeDecisions.resolveNextComponents(
                            parent, sortedList, region
                        )

                    }
                    "m_n_area" -> {
                        // With bypass set, the ranked list goes to the same resolver that the
                        // standardized strategy uses.
                        if (region.bypass) {
                            StandardizeDecisions.resolveNextComponents(
                                parent, sortedList, region
                            )
                        } else {
                            val autoRegion = ComponentPriorityConfig.tagToLabel
                            var maxCount = region.threshold
                            // A threshold of 0 means no cap, and every ranked key is kept.
                            when (maxCount) {
                                0 -> sortedList.map { it.key }
                                else -> {
                                    // Keys whose global data has showStrategy 1 are always added
                                    // and use no slot. Other keys take slots while maxCount lasts.
                                    // For example, threshold 2 with four ordinary keys keeps the
                                    // first two and logs the last two as replaced. Threshold -1
                                    // keeps no ordinary key and logs each one as full. Any lower
                                    // threshold logs each one as ALL_AVOID.
                                    buildList {
                                        val sourceList = sortedList
                                        sourceList.forEach { child ->
                                            val componentKey = child.key
                                            val globalComponentData =
                                                holder.priorityData?.globalComponentMap?.get(componentKey)
                                            if (globalComponentData?.showStrategy == 1) {
                                                add(componentKey)
                                                return@forEach
                                            }
                                            // The post-decrement compares the value before it
                                            // drops, so a threshold of 2 admits exactly two
                                            // ordinary keys.
                                            if (maxCount-- > 0) {
                                                if (region.threshold >= -1) {
                                                    add(componentKey)
                                                } else {
                                                    DebugRecorder.record(
                                                        holder.parentKey,
                                                        componentKey,
                                                        ActionState3.CONTAINERAVOID,
                                                        DecisionStatus.FAILED,
                                                        "Decision failed! Container is ALL_AVOID!"
                                                    )
                                                }
                                            } else {
                                                if (region.threshold >= -1) {
                                                    DebugRecorder.record(
                                                        holder.parentKey,
                                                        componentKey,
                                                        ActionState3.CONTAINERAVOID,
                                                        DecisionStatus.FAILED,
                                                        "Decision failed! Container is full! Replaced by other component！"
                                                    )
                                                } else {
                                                    DebugRecorder.record(
                                                        holder.parentKey,
                                                        componentKey,
                                                        ActionState3.CONTAINERAVOID,
                                                        DecisionStatus.FAILED,
                                                        "Decision failed! Container is ALL_AVOID!"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    "n_1" -> {
                        if (region.bypass) {
                            StandardizeDecisions.resolveNextComponents(
                                parent, sortedList, region
                            )
                        } else {
                            // Only the first ranked key can win, and only when threshold is at
                            // least 1. Once maxKey is set, every later key is logged as failed.
                            // For example, threshold 3 with keys a, b, c yields [a]. A threshold
                            // of 0 or less leaves maxKey null.
                            var maxKey: String? = null
                            sortedList.forEachIndexed { i, child ->
                                val key = child.key
                                if (i < region.threshold && maxKey == null) {
                                    maxKey = key
                                    DebugRecorder.record(
                                        holder.parentKey,
                                        key,
                                        ActionState3.N2ONE,
                                        DecisionStatus.SUCCEED,
                                        "succeed!"
                                    )
                                } else {
                                    DebugRecorder.record(
                                        holder.parentKey,
                                        key,
                                        ActionState3.N2ONE,
                                        DecisionStatus.FAILED,
                                        "Compare failed, priority smaller than ${maxKey}"
                                    )
                                }
                            }
                            listOf(maxKey)
                        }
                    }
                    "m_n_global" -> {
                        // Keys with showStrategy 1 or 2 are always added, and each showStrategy 2
                        // key also uses up one slot. Ordinary keys pass while maxCount - fullCount
                        // is positive. For example, threshold 3 with ranked keys g (strategy 2),
                        // a, b, c: fullCount becomes 1, a passes at 3-1, b at 2-1, c fails at 1-1,
                        // and the result is g, a, b.
                        val autoRegion = ComponentPriorityConfig.tagToLabel
                        var maxCount = region.threshold
                        when (maxCount) {
                            // A threshold of 0 keeps every ranked key with no cap.
                            0 -> {
                                sortedList.map { it.key }
                            }
                            else -> {
                                var fullCount = 0
                                buildList {
                                    val sourceList = sortedList
                                    sourceList.forEach { child ->
                                        val key = child.key
                                        val globalComponentData =
                                            holder.priorityData?.globalComponentMap?.get(key)
                                        if (globalComponentData?.showStrategy == 1 || globalComponentData?.showStrategy == 2) {
                                            if (globalComponentData.showStrategy == 2) {
                                                fullCount++
                                            }
                                            add(key)
                                        } else {
                                            when (maxCount - fullCount > 0) {
                                                true -> {
                                                    if (region.threshold >= -1) {
                                                        add(key)
                                                    } else {
                                                        DebugRecorder.record(
                                                            holder.parentKey,
                                                            key,
                                                            ActionState3.GLOBALAVOID,
                                                            DecisionStatus.FAILED,
                                                            "Decision failed! Container is ALL_AVOID!"
                                                        )
                                                    }
                                                }
                                                else -> {
                                                    if (region.threshold >= -1) {
                                                        DebugRecorder.record(
                                                            holder.parentKey,
                                                            key,
                                                            ActionState3.GLOBALAVOID,
                                                            DecisionStatus.FAILED,
                                                            "Global decision failed! Smaller priority!"
                                                        )
                                                    } else {
                                                        DebugRecorder.record(
                                                            holder.parentKey,
                                                            key,
                                                            ActionState3.GLOBALAVOID,
                                                            DecisionStatus.FAILED,
                                                            "Decision failed! Container is ALL_AVOID!"
                                                        )
                                                    }
                                                }
                                            }
                                            // maxCount drops for every ordinary key, whether it
                                            // was admitted or not.
                                            maxCount--
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> null
                }

                if (decision != null) {

                    val aKeys = decision as? List<String>
                    // shown keeps only the keys that manager.findNode resolves, in decision order.
                    // oldList is then the global children left unchosen. For example, list a, b,
                    // c, d with d in second and decision [a] leaves b and c as others.
                    val shown = aKeys?.mapNotNull { manager.findNode(it) }.orEmpty()
                    val oldList = (list - second.toSet()) - shown.toSet()
                    // 未入选的组件置为 false
                    val others = oldList.onEach { p ->
                        p.needsRefresh = false
                    }
                    // 入选的组件置为 true
                    shown.forEach { p ->
                        p.needsRefresh = true
                    }
                    // The parent needs a refresh only when at least one child is shown.
                    parent.needsRefresh = shown.hasAny()

                    selection = ComponentSelection(
                        list,
                        shown,
                        others,
                        second
                    )
                    // When the flag bit with value 4 is set, each node's needsRefresh is pushed to
                    // its protocol through setState. This covers the parent's direct children
                    // first, then second, then others.
                    if (ExperimentValue5.flags.value and 4 == 4) {
                        parent.childrenByKey.values.filterIsInstance<ComponentNode2>().forEach { child ->
                            val protocol = manager.findProtocol(child.key)
                            protocol?.setState(child.needsRefresh, manager)
                        }
                        second.forEach { child ->
                            val protocol = manager.findProtocol(child.key)
                            protocol?.setState(child.needsRefresh, manager)
                        }
                        others.forEach { child ->
                            val protocol = manager.findProtocol(child.key)
                            protocol?.setState(child.needsRefresh, manager)
                        }
                        val policy = holder.policy
                        val applyState = AwS607S0100000_11(manager, 149)

                        if (parent.key == holder.rootKey) { // 根结点需要变更顶层组件状态
                            shown.forEach { component -> // 参展组件状态一定是true
                                val visible = component.needsRefresh

                                // With a policy, onResult gets the parent and an AwS222S0300000_11
                                // built from applyState, manager and the component. Without one,
                                // the component's protocol is looked up and applyState is invoked
                                // on it with the component's flag.
                                if (policy != null) {
                                    policy.onResult(parent, AwS222S0300000_11(applyState, manager, component, 17))

                                } else {

                                    val protocol = manager.findProtocol(component.key)
                                    applyState.invoke(protocol, visible)
                                }
                            }
                        }
                    }


                    debugLog<NodeLayoutTask>(FcpLayoutLogLambda(parent, selection))
                    StandardizeDecisions.standardize(parent, holder, selection, parent.key)
                }
            }
            // This is also reached when decision is null, so a null snapshot is cached with status
            // "not_changed".
            parent.status = "not_changed"
            parent.snapshot = selection
            return selection
        }
    }

    /**
     * Timing and logging happen only when node.count() is positive. A node already marked
     * "not_changed" reuses its snapshot and runs standardize again if it has a region. Any other
     * node forks its child tasks, joins them, drops the null results and merges the rest through
     * resolveChildren.
     */
    public override fun compute(): ComponentSelection? {
        val count0 = node?.count() ?: 0
        debugLog<NodeLayoutTask>(NodeChildrenDescriber(this))
        val startTime = LongRef()
        if (count0 > 0) {
            startTime.element = System.currentTimeMillis()
            debugLog<NodeLayoutTask>(FcpPolicyStartLogLambda(startTime, this))
        }
        val holder = context
        val current = node
        var selection: ComponentSelection? = null

        if (current != null) {
            var result: ComponentSelection?
            if (current.status == "not_changed") {
                result = current.snapshot
                val region = current.nodeRef?.region
                if (region != null) {
                    StandardizeDecisions.standardize(current, holder, result, current.key)
                }
            } else {
                val tasks = current.createTasks(NodeKeysMapLambda(holder, this))

                // invokeAll forks every task and waits until all of them finish, so each join
                // afterwards returns its result without blocking.
                invokeAll(tasks)
                val results = tasks.mapNotNull { task ->
                    task.join()
                }
                // This lock is on the task itself, the same monitor that @Synchronized on
                // resolveChildren uses, so the nested acquire is reentrant.
                result = synchronized(this) {
                    this.resolveChildren(holder, current, results)
                }
            }
            // The mode is set on a reused snapshot as well, replacing whatever mode it held. A
            // null result stays null.
            result?.mode = SecondPriorityMarker.DEFAULT
            selection = result
        }
        if (count0 > 0) {
            val endTime = System.currentTimeMillis()
            debugLog<NodeLayoutTask>(FcpPolicyResultLogLambda(startTime, this, selection))

            debugLog<NodeLayoutTask>(FcpPolicyEndLogLambda(endTime, this, startTime))

        }
        return selection
    }

    @Synchronized
    fun resolveChildren(
        holder: ListItemHolder,
        parent: ComponentNode2,
        list: List<ComponentSelection>
    ): ComponentSelection? {
        // Flattens the components of every child selection. distinct keeps the first occurrence of
        // each node, so [a, b] and [b, c] give a, b, c.
        val nodes = mutableListOf<ComponentNode2>()
        list.forEach {
            nodes.addAll(it.components)
        }
        return NodeLayoutTask.resolve(holder, parent, nodes.distinct())
    }
}

/*
 * Keeps, for each slot key in nodeTypes, the candidate nodes that businesses contribute and the
 * one selected, where a lower priority number wins. updateNodes hands one business, or each entry
 * of factories, to updateNode. That call resolves a state, gets slot nodes from AvatarNodeBuilder,
 * drops the business's older pending entries and reselects, then adds each new node. providers and
 * specs must be set first, or every update returns early. dirty is raised on selection changes and
 * is not cleared in this class.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class AddressCacheManager2 {
    val scope = CoroutineScopeFactory2.createScope(mainDispatcher)
    var factories: Map<BusinessType, BaseAvatarFactory<*, *>>? = null

    // Pending nodes: incoming nodes waiting to be consumed, grouped by NodeType
    val pendingNodes = ConcurrentHashMap<AddressCacheKey, MutableList<AvatarNodeFullData>>()

    // Selected nodes: the winning nodes chosen after priority comparison
    val selectedNodes = ConcurrentHashMap<AddressCacheKey, AvatarNodeFullData>()

    // Priority table and current node priorities based on selected businessPriority
    val priorityTable: Map<Int, Map<String, Set<String>>> = AvatarTagRegistry.priorityTables.value
    /**
     * Maps a slot type string to a set of business tag strings; a tag's position in the set, found
     * by positionOf, is its priority.
     */
    var nodePriorities: Map<String, Set<String>>? = priorityTable[BusinessPriority.DEFAULT.value]

    val nodeTypes: Set<AddressCacheKey> = AvatarTagRegistry.badgePattern.value
    var providers: Map<BusinessType, AvatarStateMachine<*, *>>? = null
    var specs: Map<BusinessType, AvatarStateSpec<*, *>>? = null
    var dirty: Boolean = false
    /**
     * Priority of each slot's current pick, checked against new nodes; a missing entry counts as
     * 1000, so any node can take an empty slot.
     */
    val selectedPriorities = ConcurrentHashMap<AddressCacheKey, Int>()

    fun updateNode(nodeType: BusinessType, factory: BaseAvatarFactory<*, *>?, avatarStory: Any?, force: Boolean) {
        factory ?: return
        val provider = providers?.get(nodeType) ?: return
        val spec = specs?.get(nodeType) ?: return
        // A state comes from the story itself when it is a StoryStateKey, otherwise through the
        // spec's resolver; with neither, nothing changes.
        if (avatarStory !is StoryStateKey && spec !is AvatarStateResolver<*>) return
        val storyState = when {
            avatarStory is StoryStateKey -> factory.createState(avatarStory)
            spec is AvatarStateResolver<*> -> spec.resolve(avatarStory)?.let { factory.createState(it) }
            else -> null
        }
        // When no new state available and not forced, keep existing nodes
        if (!force && storyState == null) return
        // Only a forced call reaches here with a null state; collectNodes then returns null, so
        // this business's pending nodes are cleared and none are added.
        val builtNodes = AvatarNodeBuilder.collectNodes(provider, storyState)
        nodeTypes.forEach { type ->
            val node = builtNodes?.get(type)
            if (pendingNodes.isNotEmpty()) {
                try {
                    // Removes this business's earlier entries so its fresh node does not sit
                    // beside a stale one.
                    pendingNodes[type]?.removeMatchingList({ it.businessTag == nodeType }, true)
                    // Lowest priority number wins and the first such entry wins ties, e.g.
                    // remaining priorities 2 and 0 select the 0 node.
                    val bestNode = pendingNodes[type]?.minByOrNull { priorityOf(it) }
                    if (bestNode != null) {
                        dirty = true
                        selectedNodes[type] = bestNode
                    } else if (null != selectedNodes.remove(type)) {
                        dirty = true
                    }
                    // An emptied slot stores priorityOf(null), which is 1000.
                    selectedPriorities[type] = priorityOf(selectedNodes[type])
                } catch (ignored: Exception) {
                }
            }
            node?.let {
                val holderBase = it.getHolder().holder
                val id = AvatarViewTags.getViewTagId(nodeType, type, holderBase, null)
                val tag = AvatarViewTags.buildViewTag(nodeType, type, holderBase, storyState)
                // True only when the holder has a size whose updateSizeWithState is set.
                val enableDebug = holderBase?.getSize()?.updateSizeWithState == true
                val nodeFullData = AvatarNodeFullData(nodeType, storyState, it, id, tag, enableDebug)
                try {
                    pendingNodes.getOrPut(it.nodeType) { mutableListOf() }.let { list ->
                        list.add(nodeFullData)
                    }
                } catch (ignored: Throwable) {
                }
                val priority = priorityOf(nodeFullData)
                val selectedPriority = selectedPriorities[type]
                // Uses >= so an equal priority replaces the pick: current 2, new 2 takes the slot;
                // new 3 only stays pending.
                if ((selectedPriority ?: 1000) >= priority) {
                    dirty = true
                    selectedNodes[type] = nodeFullData
                    selectedPriorities[type] = priority
                }
            }
        }
    }

    /**
     * With a nodeType only that business updates, and nothing happens if it has no factory;
     * otherwise every factory entry is updated.
     */
    fun updateNodes(avatarStory: Any?, force: Boolean, nodeType: BusinessType?) {
        if (nodeType != null) {
            updateNode(nodeType, factories?.get(nodeType), avatarStory, force)
            return
        }
        factories?.let {
            it.forEach {
                updateNode(it.key, it.value, avatarStory, force)
            }
        }
    }

    /**
     * Returns the tag's position in its slot's set, e.g. set {A, B} gives A 0 and B 1. A null
     * node, an unknown slot or an absent tag gives 1000.
     */
    fun priorityOf(node: AvatarNodeFullData?): Int {
        if (node == null) return 1000
        val v = node.businessTag.getString()
        val t = node.config.nodeType.getString()
        return nodePriorities?.get(t)?.let {
            it.positionOf(v)
                .takeIf { idx -> idx != -1 }
        } ?: 1000
    }
}

/*
 * Turns a protocol into render trees. collectAfterRender takes the AfterRender entries out of card
 * event maps in place. buildTree builds the main tree from facade.root, then one tree per popup
 * root, and all of them share a single nodeMap and popupNodes map. buildRootNode walks the
 * structure depth first and groups leaves by depth.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaProtocol

/**
 * 单次遍历收集全协议所有 AfterRender 事件，从卡片事件表中移除
 */
object GodaTreeFactory {
    /** 收集 AfterRender 事件，从卡片事件表中移除 */
    fun collectAfterRender(protocol: GodaProtocol): GodaRenderEvents {
        val afterRenderList = mutableListOf<GodaRenderEventEntry>()

        protocol.data?.forEach { (cardId, cardData) ->
            val events = cardData.events ?: return@forEach
            // The entry is removed from the card's own events map, so the protocol passed in is
            // changed, and its event maps must be mutable.
            events["AfterRender"]?.let { obj ->
                afterRenderList.add(GodaRenderEventEntry(cardId, obj))
                events.remove("AfterRender")
            }
        }

        return GodaRenderEvents(protocol, afterRenderList)
    }

    /**
     * 构建渲染树：先构建主根树，再构建 Popup 根树
     */
    fun buildTree(protocol: GodaProtocol): TransformRenderTreeResp {
        val popupNodes = mutableMapOf<String, GodaNode>()
        val nodeMap = mutableMapOf<String, GodaNode>()

        // A missing root falls back to an empty id. Popup trees are built later into the same
        // maps, so a repeated id keeps the node that was built last.
        val renderRoot = buildRootNode(protocol, popupNodes, nodeMap, protocol.facade?.root ?: "")
        val renderTreeList = protocol.facade?.popupRootList?.map { popupRootId ->
            buildRootNode(protocol, popupNodes, nodeMap, popupRootId)
        } ?: emptyList()

        return TransformRenderTreeResp(popupNodes, nodeMap, renderRoot, renderTreeList)
    }

    fun buildRootNode(
        protocol: GodaProtocol,
        popupNodes: MutableMap<String, GodaNode>,
        nodeMap: MutableMap<String, GodaNode>,
        rootId: String,
    ): RenderTree {
        // 层级 -> 该层级的叶子节点
        val nodesByLevel = mutableMapOf<Int, MutableList<GodaNode>>()
        val tmpStructureMap = protocol.facade?.structure ?: emptyMap()

        lateinit var collect: (GodaNode) -> Unit
        collect = { node ->
            nodeMap[node.id] = node
            if (node.parent == null) {
                // Only roots have no parent, so every root ends up here, including the main one.
                popupNodes[node.id] = node
            }

            val children = tmpStructureMap[node.id]?.map { childId ->
                val childData = protocol.data?.get(childId)
                GodaNode(
                    id = childId,
                    parent = node,
                    children = emptyList(),
                    data = childData,
                    container = protocol.container?.get(childData?.features?.containerKey)
                )
            } ?: emptyList()
            node.children = children

            if (children.isEmpty()) {
                // 深度由父节点链计算
                var depth = 0
                // Depth counts the parent links up to the root. For root r with child a and leaf b
                // under a, b lands at depth 2. A root with no structure entry is a leaf at depth
                // 0.
                var parent = node.parent
                while (parent != null) {
                    depth++
                    parent = parent.parent
                }
                nodesByLevel.getOrPut(depth) { mutableListOf() }.add(node)
            } else {
                // Inner nodes are never listed by level, and depth-first recursion keeps the
                // leaves in tree order.
                children.forEach { child -> collect(child) }
            }
        }

        val root = GodaNode(
            id = rootId,
            parent = null,
            children = emptyList(),
            data = protocol.data?.get(rootId),
            container = protocol.container?.get(protocol.data?.get(rootId)?.features?.containerKey)
        )

        collect(root)

        val tmpTree = RenderTree(nodesByLevel, root)
        return tmpTree
    }
}

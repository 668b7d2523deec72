/*
 * Turns a SlashPage layout map, which maps a parent key to a list of child keys, into a SlashNode
 * tree with a SlashComponentModel for each node. buildTree creates the root "page" node, and
 * buildChildren recurses from it, indexing every node by key. Each direct child of the root is
 * then treated as a container, and collectComponents gathers its component descendants. createNode
 * finds the registered spec for a node, parses the node's data with Gson into the spec's data
 * class, and sets the instance id, content type and log id. fillAttachedData separately adds
 * ATTACHED_DATA nodes to a page's component map.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.SlashPage

object PageTreeBuilder {

    const val DEFAULT_LEVEL = 0

    /**
     * The walk is depth-first and pre-order. For a container whose children are group G, holding
     * components X and Y, and component Z, the result is [X, Y, Z].
     */
    fun collectComponents(bx: SlashNode): MutableList<SlashComponentModel> {
        val result = mutableListOf<SlashComponentModel>()
        if (bx.nodeData.nodeType == NodeType2.COMPONENT) {
            result.add(bx.nodeData)
        }
        for (node in bx.children) {
            result.addAll(collectComponents(node))
        }
        return result
    }

    /**
     * 将页面中 ATTACHED_DATA 类型的节点创建为组件模型，写入页面数据
     */
    fun fillAttachedData(page: SlashPage, bu: SlashPageData) {
        // A page with no nodes is left unchanged. Each ATTACHED_DATA entry is built with no target
        // type, so its model type comes from the node's own declared type.
        val nodes = page.nodes ?: return
        val attachedNodes = nodes.filterValues { node ->
            node.type == NodeType2.ATTACHED_DATA.value
        }
        for ((key, _) in attachedNodes) {
            val node = createNode(page, key, null)
            bu.componentsByKey[key] = node
        }
    }

    fun buildTree(page: SlashPage, layoutMap: Map<String, Any?>?): SlashPageData {
        // bv maps every node key, "page" included, to its SlashNode. A key that appears twice in
        // the layout keeps the node built last.
        val bv = mutableMapOf<String, Any>()
        if (layoutMap != null) {
            // Without a "page" entry, the tree is built only when page.layout has one. Children
            // are then read from page.layout.
            if (layoutMap["page"] == null) {
                val layout = page.layout
                if (layout != null && layout["page"] != null) {
                    val pageNode = createChild(page, "page", null, layout)
                    bv["page"] = pageNode
                    buildChildren(page, layout, pageNode, bv)
                }
            } else {
                val pageNode = createChild(page, "page", null, layoutMap)
                bv["page"] = pageNode
                buildChildren(page, layoutMap, pageNode, bv)
            }
        }

        // c maps each container key to the component models beneath it, in tree order.
        val c = mutableMapOf<String, Any>()

        // 默认container 一层
        (bv["page"] as? SlashNode)?.children?.forEach { node ->
            // 第二层，全部作为container
            c[node.key] = collectComponents(node)
        }

        return SlashPageData(bv, c)
    }

    fun createChild(page: SlashPage,s: String, bx: SlashNode?, map: Map<String, Any?>): SlashNode {
        // Position decides the type: no parent gives ROOT, a ROOT parent gives CONTAINER, and
        // further down a key with its own child list gives GROUP while one without gives
        // COMPONENT.
        val bs = when {
            // 默认就是根节点的情况
            bx == null -> {
                NodeType2.ROOT
            }
            // 这层是一个容器，而且父节点 本身就是根节点
            bx.nodeData.nodeType == NodeType2.ROOT -> {
                NodeType2.CONTAINER
            }
            // 这层是一个group，一定有下一层
            map[s] != null -> {
                NodeType2.GROUP
            }
            // 没有下一层的是组件
            map[s] == null -> {
                NodeType2.COMPONENT
            }

            else -> NodeType2.UNKNOWN
        }
        // The computed type is only a fallback, because createNode prefers a type declared on the
        // page node.
        return SlashNode(createNode(page, s, bs), s, bx)
    }

    /**
     * 创建组件模型
     * @param targetType 节点未声明 type 时使用的类型，为null时为 UNKNOWN
     */
    fun createNode(page: SlashPage, instanceId: String, targetType: NodeType2?): SlashComponentModel {
        val node = page.nodes?.get(instanceId)
        // The spec is looked up by the node's subType, or by the instance id when there is no node
        // or no subType.
        val name = node?.subType ?: instanceId
        val qName = ComponentTypeFinder.findByName(name)
        val by = SlashComponentRegistry.cellSpecs[qName]
        val c = by?.getSpec()
        // Data is parsed only when the node has data and a registered spec was found; otherwise
        // the model carries null data.
        val baseComponentData = node?.data?.takeIf { it != null && c != null }?.let { data ->
            c?.getDataClass()?.let { dataClazz ->
                GsonHelper.fromJsonElement(data, dataClazz) as BaseComponentData
            }
        }?.apply {
            // Both branches set instanceId, and rdTTLSDataSource is set only when preloadFlag is
            // non-empty.
            val preloadFlag = page.preloadFlag
            if(StringParser.isNotEmpty(preloadFlag) && preloadFlag != null){
                rdTTLSDataSource = preloadFlag
                this.instanceId = instanceId
            }else{
                this.instanceId = instanceId
            }
        }


        c?.let { spec ->
            val contentType = spec.getContentType()
            when(baseComponentData){
                is BaseContentTypeData -> {
                    baseComponentData.setCustomContentType(contentType)
                }
                else -> {
                    // do nothing
                }
            }
        }

        // A missing logPb makes imprId null. When the data is a BaseResponse and an impression id
        // exists, its extra is replaced by one whose logid is that id.
        page.pageInfo?.logPb.run {
            val imprId = this?.imprId
            when(baseComponentData){
                is BaseResponse -> {
                    // 用曝光 id 作为 logId
                    if(imprId != null){
                        baseComponentData.extra =  BaseResponse.ServerTimeExtra().apply {
                            this.logid = imprId
                        }
                    }
                }
            }
        }


        // 节点声明了 type 时按 value 匹配，匹配不到为 UNKNOWN；未声明时使用 targetType
        val componentNodeType = node?.type?.let { typeStr ->
            runCatching {
                NodeType2.values().firstOrNull { it.value == typeStr } ?: NodeType2.UNKNOWN
            }.getOrNull()
        } ?: targetType ?: NodeType2.UNKNOWN
        return SlashComponentModel(
            instanceId = instanceId,
            componentName = qName,
            nodeType = componentNodeType,
            data = baseComponentData,
            events = node?.events,
            dynamicEvents = node?.dynamicEvents,
            attachedDataInfo = SlashAttachedDataInfo(
                updateStrategy = node?.updateStrategy,
                shouldAutoExpose = false
            )
        )

    }

    fun buildChildren(
        page: SlashPage,
        map: Map<String, Any?>,
        bx: SlashNode,
        map2: MutableMap<String, Any>
    ) {
        // 获取子组件 ID 列表
        val list = map[bx.key] as List<String>? ?: return

        for (childKey in list) {
            val childNode = createChild(page, childKey, bx, map)
            map2[childKey] = childNode
            buildChildren(page, map, childNode, map2)
            // Each child is added to its parent only after its own subtree is built, and the
            // children keep their layout order.
            bx.children.add(childNode)
        }
    }


}

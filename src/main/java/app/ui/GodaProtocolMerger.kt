/*
 * Combines a stored protocol with an incoming one. The structure is merged only for MERGE updates:
 * per-card features choose whether a child list is removed, appended to or replaced, and for other
 * updates the new facade is taken whole. Containers keep their old entries. Cards are rebuilt from
 * fields that are either deep-merged or replaced. Global state, update type and linkage come from
 * the new protocol.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaCardData
import com.bytedance.goda.model.dto.GodaFacade
import com.bytedance.goda.model.dto.GodaProtocol

// ==================== 协议合并 ====================
object GodaProtocolMerger {

    const val DEFAULT_FLAG: Int = 0

    /** 递归合并两个 Map，相同键以 map2 为准 */
    fun mergeMaps(map1: Map<String, Any?>?, map2: Map<String, Any?>?): Map<String, Any?>? {
        // A null input returns the other argument itself. Otherwise every key of either map goes
        // into a fresh HashMap. For example, {a:{x:1,y:2}, b:1} merged with {a:{y:3}, c:null}
        // gives {a:{x:1,y:3}, b:1, c:null}.
        val result = HashMap<String, Any?>()

        // 如果其中一个映射为 null，直接返回另一个映射
        if (map1 == null) return map2
        if (map2 == null) return map1

        // 合并所有键
        for (key in (map1.keys.union(map2.keys))) {
            // The case where both values are maps is tested first, so nested maps are merged
            // rather than replaced. A key present in map2 with any other value, even null,
            // overrides map1.
            when {
                // 如果键在两个映射中都存在且都是 Map 类型，递归合并
                map2[key] is Map<*, *> && map1[key] is Map<*, *> -> {
                    // 使用显式类型转换
                    @Suppress("UNCHECKED_CAST")
                    val nestedMap1 = if (map1[key] is Map<*, *>) map1[key] as? Map<String, Any?> else null
                    @Suppress("UNCHECKED_CAST")
                    val nestedMap2 = if (map2[key] is Map<*, *>) map2[key] as? Map<String, Any?> else null

                    val mergedNested = mergeMaps(nestedMap1, nestedMap2)
                    result[key] = mergedNested
                }

                // 如果键仅在 map1 中存在，添加 map1 的值
                map1.containsKey(key) && !map2.containsKey(key) -> {
                    result[key] = map1[key]
                }

                // 如果键在 map2 中存在，添加 map2 的值
                map2.containsKey(key) -> {
                    result[key] = map2[key]
                }
            }
        }
        return result
    }

    /** 合并新旧两版 GodaProtocol */
    fun merge(old: GodaProtocol?, new: GodaProtocol): GodaProtocol {
        // 旧协议为空时直接使用新协议
        if (old == null) return new

        // 增量合并时需要合并结构
        val finalStructure = if (new.updateType == ProtocolUpdateType.MERGE.value) {
            val oldFacade = old.facade
            val newFacade = new.facade
            val newData = new.data

            // 合并结构树
            if (oldFacade != null && newFacade != null) {
                val oldStructure = oldFacade.structure
                val newStructure = newFacade.structure

                // 拷贝旧结构树
                val merged = oldStructure?.mapValues { ArrayList(it.value) }?.toMutableMap()
                    ?: mutableMapOf()
                // Each old child list is copied into a new ArrayList, so the in-place edits below
                // leave the old protocol untouched. Removals are gathered here and applied only
                // after the loop.
                val toRemove = mutableSetOf<String>()

                // 合并结构树
                newStructure?.forEach { (key, value) ->
                    val updateType = newData?.get(key)?.features?.updateType
                    when {
                        // REMOVE takes the key and every id reachable from it in merged as it
                        // stands at that point in the loop. For example, merged {r:[a,b], a:[c]}
                        // with key a collects {a,c}, so after cleanup r holds [b] and the a entry
                        // is gone.
                        updateType == FeatureUpdateType.REMOVE.value -> {
                            // 递归移除该节点及其所有后代节点
                            val descendants = mutableSetOf<String>()
                            collectDescendants(key, merged, descendants)
                            toRemove.addAll(descendants)
                        }

                        newData?.get(key)?.features?.extendable == true -> {
                            // extendable appends only child ids not yet listed, keeping the old
                            // order, and creates an empty list for a parent the old structure
                            // lacked.
                            value.forEach { childId ->
                                // 检查父节点是否存在
                                if (!merged.containsKey(key)) {
                                    merged[key] = ArrayList()
                                }

                                // 检查子节点ID是否已存在于列表中
                                val childList = merged[key]
                                if (childList != null && !childList.contains(childId)) {
                                    childList.add(childId)
                                }
                            }
                        }

                        else -> {
                            // Any other key, including one with no card in newData, has its child
                            // list replaced by the new list.
                            merged[key] = ArrayList(value)
                        }
                    }
                }

                // 统一清理结构树
                toRemove.forEach { parentId ->
                    merged.values.forEach { childIds ->
                        childIds.removeAll { it == parentId }
                    }
                }

                // 从结构树中移除节点
                toRemove.forEach { parentId ->
                    merged.remove(parentId)
                }

                // The root stays the old one, while popup roots come from the new facade.
                val mergeFacade = GodaFacade(
                    root = oldFacade.root,
                    structure = merged,
                    popupRootList = newFacade.popupRootList
                )

                mergeFacade
            } else {
                newFacade ?: oldFacade
            }
        } else {
            // 如果是全量更新, 直接使用新协议
            new.facade
        }

        // 合并容器树
        val oldContainers = old.container ?: mutableMapOf()
        val newContainers = new.container ?: mutableMapOf()
        // 合并容器树
        val mergedContainers = when {
            // Existing containers win: a new entry is added only under a key the old map lacks, so
            // {k:A} with {k:B, m:C} gives {k:A, m:C}.
            oldContainers.isEmpty() -> newContainers
            newContainers.isEmpty() -> oldContainers
            else -> {
                val merged = oldContainers.toMutableMap()
                newContainers.forEach { (key, value) ->
                    // 旧版本中不存在该容器时才添加
                    if (!merged.containsKey(key)) {
                        merged[key] = value
                    }
                }
                merged
            }
        }

        // 合并节点树
        val oldData = old.data
        val newData = new.data
        val mergedData = mutableMapOf<String, GodaCardData>()

        // 添加旧版本中的所有节点
        oldData?.forEach { (key, value) ->
            mergedData[key] = value
        }

        // 合并新版本中的节点数据
        newData?.forEach { (key, newCard) ->
            val fieldsMerged: MutableMap<String, Any?> = mutableMapOf()
            val dataFieldBehavior = newCard.features?.dataFieldBehavior

            // FIELDS_REPLACE drops the old fields and keeps only the new ones. Any other behaviour
            // deep-merges old and new fields through mergeMaps, with new values winning. Cards
            // that appear only in old data are kept unchanged.
            when {
                // 替换
                dataFieldBehavior == DataFieldBehavior.FIELDS_REPLACE.value -> {
                    newCard.fields?.let {
                        fieldsMerged.putAll(it)
                    }
                }

                else -> {
                    // 旧版中对应的 fields
                    val oldCardFields = oldData?.get(key)?.fields

                    // 计算合并后的 fields
                    val fieldsAfterNew =
                        mergeMaps(oldCardFields, newCard.fields)
                    // 将合并结果添加到主 map
                    fieldsAfterNew?.let {
                        fieldsMerged.putAll(it)
                    }
                }
            }

            // Fields become null only when the new card has none and nothing came from the old
            // card either.
            val mergedFields = if (newCard.fields == null && fieldsMerged.isEmpty()) {
                null
            } else {
                fieldsMerged
            }

            // 按新协议中对应容器的名称创建模型
            val container = new.container?.get(newCard.features?.containerKey)
            // The container is looked up only in the new protocol, so a containerKey missing there
            // gives a null name. Events and features come from the new card alone.
            val model = ModelRegistry.create(container?.name, mergedFields)

            // 添加合并后的节点
            mergedData[key] = GodaCardData(mergedFields, model, newCard.events, newCard.features)
        }

        // 全局状态使用新版本
        val mergedGlobal = new.global

        // 更新类型使用新版本
        val mergedUpdateType: Int? = new.updateType

        // 联动映射使用新版本
        val mergedLinkage = new.linkage

        return GodaProtocol(
            global = mergedGlobal,
            facade = finalStructure,
            container = mergedContainers,
            data = mergedData,
            updateType = mergedUpdateType,
            linkage = mergedLinkage
        )
    }

    /** 递归收集所有后代节点 */
    fun collectDescendants(
        nodeId: String,
        structure: Map<String, MutableList<String>>,
        result: MutableSet<String>
    ) {
        // The structure must be acyclic, because the recursion does not check for ids it has
        // already visited.
        result.add(nodeId)
        val childIds = structure[nodeId]
        childIds?.forEach { childId ->
            result.add(childId)
            collectDescendants(childId, structure, result)
        }
    }
}

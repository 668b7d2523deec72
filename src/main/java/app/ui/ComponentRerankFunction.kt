/*
 * Reorders entries of a container map in place, so the components named in the configured reranked
 * list take their own slots in that list's order. Every other entry keeps its position, and the
 * function returns a copy of the input holding the rebuilt map.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class ComponentRerankFunction : (RealtimeData) -> RealtimeData {
    override fun invoke(input: RealtimeData): RealtimeData {
        // 获取初始的 containerMap，并创建其副本
        val containerList = input.containerMap.toMap().toMutableMap().toList().toMutableList()
        val initialKeys = input.containerMap.toMap().toMutableMap().keys

        // 获取可能为空的预排序
        val rerankedIds = input.realtimeFcpConfig.realtimeComponentConfig?.rerankedComponents ?: emptyList()

        // 筛选出 containerMap 中已有的组件，并获取它们在初始 containerMap 中的索引
        val existingReranked = rerankedIds.toMutableList()
        val indices = mutableListOf<Int>()
        val elements = mutableListOf<Pair<String, DittoContainerView>>()

        // Example: keys [a,b,c,d] with reranked [d,b] collect indices [3,1] and elements [d,b],
        // and ids not in the map are skipped.
        for (id in existingReranked) {
            if (initialKeys.contains(id)) {  // 确保组件存在于 containerMap 中
                val index = initialKeys.indexOfFirst { it == id }
                indices.add(index)
                elements.add(ListProtector.get(containerList, index))
            }
        }
        // 对索引进行排序
        val indices2  = indices.sorted()

        // 创建映射表，将排序后的索引映射到已重排列表中的对应元素
        val mapping = indices2.withIndex().associate { it.value to ListProtector.get(elements, it.index) }
        // Sorted slots pair with elements in reranked order: 1→d and 3→b turn [a,b,c,d] into
        // [a,d,c,b]. Removing and then adding at the same index keeps the list size, so slots are
        // never shifted.
        for ((index, element) in mapping) {
            ListProtector.remove(containerList, index)
            ListProtector.add(containerList, index, element)
        }

        // 将 containerList 转换回 Map
        val rerankedMap = containerList.toMap()

        return input.copy(
            containerMap = rerankedMap.toMutableMap(),
        )
    }
}

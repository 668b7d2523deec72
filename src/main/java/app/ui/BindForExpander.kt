/*
 * Expands template nodes that carry a for-binding into one deep clone per index in an evaluated
 * start-to-end range, and tags each clone with its index and list item. expandFor evaluates the
 * target, start, end and optional diff-key expressions through the session resolver. Nodes without
 * a for-binding pass through unchanged in their original position. withItem is the read side: from
 * a clone's ForConfig it builds a copy of the data with the index and item under the config's
 * keys.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.myna.render.render.MynaElement
import com.tiktok.myna.render.render.bindinfo.MynaBindForConfig

/**
 * 展开含 for 绑定的节点列表：按 forConfig 为每个元素生成多份克隆，并附带 forConfigValue
 *
 * @param sourceNode 源节点列表
 * @param session 渲染会话
 * @param data 数据字典
 * @param needDiff 是否计算 diffKey
 * @return 展开后的节点列表
 */
fun expandFor(
    sourceNode: List<MynaElement>?,
    session: TemplateSession,
    data: Map<String, Any?>,
    needDiff: Boolean
): List<MynaElement> {
    val result = mutableListOf<MynaElement>()
    // A null source list yields an empty result.
    val list = sourceNode ?: emptyList()
    for (i in 0 until list.size) {
        val sourceElement = ListProtector.get(list, i)
        val aggBindInfo = sourceElement.bindInfo
        val forConfig = aggBindInfo?.forConfig
        // Elements without bind info or a for config are kept as they are, so the output keeps the
        // input order.
        if (aggBindInfo == null || forConfig == null) {
            result.add(sourceElement)
            continue
        }

        val resolver = session.config.resolver
        // An empty target expression means there is no list; clones are still made for the range,
        // but their items are null.
        val targetList = if (forConfig.target.isEmpty()) null else resolver.evaluate(
            expr = forConfig.target,
            data = data,
            w = session,
            fn = session.resolverFn
        )
        val start = if (forConfig.start.isEmpty()) 0 else resolver.evaluate(
            expr = forConfig.start,
            data = data,
            w = session,
            fn = session.resolverFn
        )
        val end =
            if (forConfig.end.isEmpty()) targetList.lengthOf() else resolver.evaluate(
                expr = forConfig.end,
                data = data,
                w = session,
                fn = session.resolverFn
            )
        // A non-numeric start or end is logged and becomes 0; with end 0 the range is empty and
        // the element produces no clones.
        val startInt = (start as? Number)?.toInt() ?: run {
            MynaAssert.log(null, {
                "v-for start 表达式求值结果不是数字 " +
                "{ start=$start, expressions=${forConfig.start} }"
            }, emptyMap())
            0
        }

        val endInt = (end as? Number)?.toInt() ?: run {
            MynaLog.report {
                "v-for end 表达式求值结果不是数字 " +
                "{ end=$end, expressions=${forConfig.end} }"
            }
            0
        }

        val listValue = when (targetList) {
            null -> null
            is List<*> -> targetList
            else -> {
                MynaLog.report {
                    "v-for target 表达式求值结果不是 List" +
                    "{ target=$targetList, expressions=${forConfig.target} }"
                }
                null
            }
        }

        // The map is sized so that the data plus the item key fit without a resize at the default
        // 0.75 load factor; for example, 5 entries give capacity 9.
        val map = HashMap<String, Any?>(((data.size + 1) / 0.75f + 1.0f).toInt())
        map.putAll(data)

        // Diff keys are computed for every list item, not only the start-to-end range. Each item
        // is bound under itemKey in the shared map and diffKey is evaluated against it, so the
        // results are indexed like listValue.
        val diffKeys: List<Any?>? =
            if (needDiff && forConfig.diffKey.isNotEmpty() && listValue != null) {
                listValue.map { item ->
                    val key: String = forConfig.itemKey
                    map[key] = item

                    val key2: String = forConfig.diffKey
                    resolver.evaluate(
                        expr = key2,
                        data = map,
                        w = session,
                        fn = session.resolverFn
                    )
                }
            } else {
                null
            }

        val expandedList = mutableListOf<MynaElement>()
        var count = 0
        // An empty or reversed range adds nothing, so the source element disappears from the
        // result.
        for (index in startInt until endInt) {
            // An index past the list end gives a null item instead of failing.
            val item = listValue?.let { it.getOrNull(index) }
            val diffKeyValue = diffKeys?.let { it.getOrNull(index) }
            val clone = sourceElement.deepClone()
            // Key precedence: the diff key's hash, else the source key for the first clone, else a
            // derived key. For example, source key 5 and count 2 give (5 + 100) * 10 + 2 = 1052.
            val itemKey = if (diffKeyValue != null) {
                diffKeyValue.hashCode().toLong()
            } else if (index != startInt) {
                val prefix = sourceElement.itemKey + 100
                val suffix = count
                (prefix * 10) + suffix
            } else {
                sourceElement.itemKey
            }
            count++
            clone.itemKey = itemKey
            clone.forConfigValue = ForConfig(
                index = index,
                item = item,
            )
            expandedList.add(clone)
        }
        result.addAll(expandedList)
    }
    return result
}

/**
 * 合并 for 配置中的 item 和 index 到数据字典
 */
fun withItem(
    data: Map<String, Any?>,
    config: MynaBindForConfig,
    forConfigValue: ForConfig?,
): Map<String, Any?> {
    // Without a per-clone value, the data is returned unchanged.
    if (forConfigValue == null) {
        MynaAssert.log(null, { "v-for forConfigValue 为 null" }, emptyMap())
        return data
    }
    // Capacity leaves room for the two added keys; they are written after putAll, so index and
    // item override data keys of the same name.
    val merged = HashMap<String, Any?>(((data.size + 2) / 0.75f + 1.0f).toInt())
    merged.putAll(data)
    val prefix: String = config.indexKey
    merged[prefix] = forConfigValue.index
    val prefix2: String = config.itemKey
    merged[prefix2] = forConfigValue.item
    return merged
}

/*
 * Writes a non-null value into nested mutable maps and lists under bodyRoot, following a dotted
 * path with bracketed numeric indices. The path is split into key and index tokens, and each token
 * is swapped for a matching augment value. Only paths whose first segment is "cache" are applied,
 * and missing containers are created along the way. For example, "cache.items[2].name" on an empty
 * map gives {items=[null, null, {name=value}]}.
 */
package app.ui

object JsonPathInserter {
    fun putValueAtPath(
        path: String,
        bodyRoot: Map<*, *>?,
        augment: List<Pair<String?, Any?>>,
        value: Any?
    ) {
        // A null value writes nothing, so this call cannot clear an existing entry.
        if (value == null) return

        // 1. 正则：切出 key、index、忽略 "[]"
        val regex = Regex("""([^\.\[\]]+)|\[(\d+)\]""")

        // 2. 遍历 matches，取出 key 或数字下标
        val tokens = buildList<Any> {
            regex.findAll(path).forEach { m ->
                val key = m.groups[1]?.value
                val index = m.groups[2]?.value
                if (key != null) {
                    add(key)
                } else if (index != null) {
                    // An index too large for Int is dropped instead of kept as a key, so later
                    // segments move up one level.
                    index.toIntOrNull()?.let { add(it) }
                }
            }
            // 如果 path 里最后一个不是合法 token（如 "path]"），findAll 根本找不到它，等同忽略
        }

        val segments = tokens.map { key ->
            val replacement = augment.firstOrNull { (k, _) -> k != null && k == key.toString() }
            if (replacement != null) replacement.second ?: "" else key
        }
        if (segments.isEmpty()) return

        var current: Any? = bodyRoot
        // The first segment only gates the write: the walk starts at bodyRoot itself with segment
        // 1, and a lone "cache" does nothing.
        if (segments[ROOT_INDEX] == "cache" && bodyRoot != null) {
            if (segments.size == 1) return
            for (i in 1 until segments.size-1) {
                val key = segments[i]
                val nextKey = segments[i + 1]

                when (key) {
                    is String -> {
                        if (current !is MutableMap<*, *>) return
                        @Suppress("UNCHECKED_CAST")
                        val map = current as MutableMap<Any?, Any?>
                        if (!map.containsKey(key) || map[key] == null) {
                            // A missing or null slot gets a list when the next segment is an index
                            // and a map otherwise. An existing container of the wrong type ends
                            // the call silently.
                            map[key] = if (nextKey is Int) mutableListOf<Any?>() else mutableMapOf<Any?, Any?>()
                        }
                        current = map[key]
                    }

                    is Int -> {
                        if (current !is MutableList<*>) return
                        @Suppress("UNCHECKED_CAST")
                        val list = current as MutableList<Any?>
                        while (list.size <= key) list.add(null)
                        if (list[key] == null) {
                            list[key] = if (nextKey is Int) mutableListOf<Any?>() else mutableMapOf<Any?, Any?>()
                        }
                        current = list[key]
                    }

                    else -> return
                }

                if (current == null) return
            }

            when (val lastKey = segments.last()) {
                is String -> {
                    if (current !is MutableMap<*, *>) return
                    @Suppress("UNCHECKED_CAST")
                    val map = current as MutableMap<Any?, Any?>
                    map[lastKey] = value
                }

                is Int -> {
                    if (current !is MutableList<*>) return
                    @Suppress("UNCHECKED_CAST")
                    val list = current as MutableList<Any?>
                    while (list.size <= lastKey) list.add(null)
                    list[lastKey] = value
                }

                else -> return
            }
        }

    }

    const val ROOT_INDEX = 0 // 首个路径段
}

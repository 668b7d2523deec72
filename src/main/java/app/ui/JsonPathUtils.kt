/*
 * Reads, writes and deletes values inside nested maps and lists addressed by dotted paths such as
 * a.b[2]. parsePath turns the string into key and index segments, and validatePath checks their
 * order. get, set and remove then walk those segments from the root map. get and set throw on a
 * type or bounds mismatch, while remove gives up quietly. set creates missing intermediate maps
 * but never lists, and removal prunes containers it leaves empty.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object JsonPathUtils {
    /**
     * Group 1 is a run of non-bracket characters used as a key; group 2 is an optional bracketed
     * digit run right after it, read as a list index.
     */
    val pathRegex = Regex("([^\\[\\]]+)(\\[[0-9]+\\])?")

    /**
     * Splits on dots and emits a key segment per match, plus an index segment when brackets
     * follow, so a.b[2] gives key a, key b, index 2. An empty path yields no segments. A digit run
     * too large for Int makes toInt throw NumberFormatException.
     */
    fun parsePath(path: String): List<PathSegment> {
        return path.split('.').flatMap { segment ->
            // Each match is a key, optionally followed by a bracketed list index
            pathRegex.findAll(segment).map { match ->
                val indexGroup = match.groupValues[2]
                listOfNotNull<PathSegment>(
                    Key2(match.groupValues[1]),
                    if (indexGroup.isEmpty()) null
                    else ListPathSegment(indexGroup.substring(1, indexGroup.length - 1).toInt())
                )
            }.flatten()
        }
    }

    /**
     * Empty input passes. Throws IllegalArgumentException if the first segment is an index, since
     * every walk starts at a map, or if two indices sit next to each other.
     */
    fun validatePath(segments: List<PathSegment>) {
        if (segments.isEmpty()) return
        if (segments.first() is ListPathSegment) {
            throw IllegalArgumentException("Path cannot start with an array index")
        }
        for (i in 0 until segments.size - 1) {
            if (segments[i] is ListPathSegment && segments[i + 1] is ListPathSegment) {
                throw IllegalArgumentException("Cannot have consecutive array indices in path")
            }
        }
    }

    /**
     * Renders segments 0 through i for error messages and joins every segment with dots, so keys
     * a, b and index 2 with i = 2 give a.b.[2].
     */
    fun toPathString(i: Int, segments: List<PathSegment>): String {
        return segments.subList(0, i + 1).joinToString(".") { segment ->
            when (segment) {
                is Key2 -> segment.key
                is ListPathSegment -> "[${segment.index}]"
            }
        }
    }

    /**
     * Returns null for a blank path, a missing key or any null met on the way. Throws when a key
     * meets a non-map, an index meets a non-list or an index is out of range. With {a: {b: [10,
     * 20]}}, a.b[1] gives 20 and a.c gives null.
     */
    fun get(path: String, data: MutableMap<String, Any?>): Any? {
        if (path.isBlank()) return null
        val segments = parsePath(path)
        if (segments.isEmpty()) return null
        validatePath(segments)
        var current: Any? = data
        for (i in segments.indices) {
            current = when (val segment = segments[i]) {
                is Key2 -> {
                    val currentMap = current as? Map<String, Any?> ?: throw IllegalArgumentException(
                        "Cannot traverse into non-Map at '${
                            toPathString(
                                i,
                                segments
                            )
                        }\'"
                    )
                    currentMap[segment.key] ?: return null
                }

                is ListPathSegment -> {
                    val currentList = current as? List<Any?> ?: throw IllegalArgumentException(
                        "Cannot index into non-list at '${
                            toPathString(
                                i,
                                segments
                            )
                        }\'"
                    )
                    if (segment.index < 0 || segment.index >= currentList.size) {
                        throw IndexOutOfBoundsException(
                            "Index ${segment.index} out of bounds for list of size ${currentList.size} at '${
                                toPathString(
                                    i,
                                    segments
                                )
                            }\'"
                        )
                    }
                    currentList[segment.index] ?: return null
                }
            }
        }
        return current
    }

    /**
     * Walks to the parent of the last segment and returns without change on a wrong container
     * type, missing key, null or out-of-range index. Takes already parsed segments and does no
     * validation of its own.
     */
    fun remove(segments: List<PathSegment>, data: MutableMap<String, Any?>) {
        if (segments.isEmpty()) return
        var current: Any? = data
        for (i in 0 until segments.size - 1) {
            current = when (val segment = segments[i]) {
                is Key2 -> {
                    if (current !is MutableMap<*, *>) return
                    current[segment.key] ?: return
                }

                is ListPathSegment -> {
                    if (current !is MutableList<*>) return
                    current.getOrNull(segment.index) ?: return
                }
            }
        }
        // After removing, containers left empty are removed from their parent as well
        when (val lastSegment = segments.last()) {
            is Key2 -> {
                if (current is MutableMap<*, *>) {
                    (current as MutableMap<String, Any?>).remove(lastSegment.key)
                    // A map emptied here is itself removed by recursing on the shorter path, so
                    // removing a.b from {a: {b: 1}} leaves {}. A single segment never recurses, so
                    // pruning stops at the root.
                    if (current.isEmpty() && segments.size > 1) {
                        remove(segments.dropLast(1), data)
                    }
                }
            }

            is ListPathSegment -> {
                val list = if (current is MutableList<*>) current else null
                // A non-list parent or out-of-range index leaves data untouched. Otherwise the
                // index goes to ListProtector.remove, and a list left empty is pruned from its
                // parent the same way.
                if (lastSegment.index >= 0 && lastSegment.index < (list?.size ?: 0) && list != null) {
                    ListProtector.remove(list, lastSegment.index)
                    if (list.isEmpty() && segments.size > 1) {
                        remove(segments.dropLast(1), data)
                    }
                }
            }
        }
    }

    /**
     * Writes newValue at path and returns whether get afterwards differs, by equals, from get
     * before, so writing 5 over 5 returns false.
     */
    fun set(
        newValue: Any?,
        path: String,
        data: MutableMap<String, Any?>
    ): Boolean {
        // Read first, so a path that runs into a wrong container type or bad index already present
        // in data throws before anything is written.
        val originalValue = get(path, data)
        if (path.isBlank()) return false
        val segments = parsePath(path)
        if (segments.isEmpty()) return false
        validatePath(segments)
        // A null value for a final key goes through remove, which also prunes emptied parents.
        // Clearing an absent key therefore returns false.
        if (newValue == null) {
            when (segments.last()) {
                is Key2 -> {
                    remove(segments, data)
                    return originalValue != get(path, data)
                }

                // A null list element is written in place below
                is ListPathSegment -> { }
            }
        }
        var current: Any? = data
        for (i in 0 until segments.size - 1) {
            current = when (val segment = segments[i]) {
                is Key2 -> {
                    val currentMap = current as? MutableMap<String, Any?> ?: throw IllegalArgumentException(
                        "Cannot traverse into non-Map at '${toPathString(i, segments)}\'"
                    )
                    when {
                        // Before an index the key must already hold a list; lists are never
                        // created, so a missing key throws IllegalArgumentException.
                        i + 1 < segments.size && segments[i + 1] is ListPathSegment -> {
                            if (!currentMap.containsKey(segment.key) || currentMap[segment.key] !is MutableList<*>) {
                                throw IllegalArgumentException("Expected list at '${segment.key}' but found: ${currentMap[segment.key]?.javaClass?.kotlin?.simpleName ?: "null"}")
                            }
                            currentMap[segment.key] as MutableList<Any?>
                        }

                        else -> {
                            // A missing key or a value that is not a map is replaced by a new
                            // LinkedHashMap so the walk can continue.
                            if (!currentMap.containsKey(segment.key) || currentMap[segment.key] !is MutableMap<*, *>) {
                                currentMap[segment.key] = LinkedHashMap<String, Any?>()
                            }
                            currentMap[segment.key] as MutableMap<String, Any?>
                        }
                    }
                }

                is ListPathSegment -> {
                    val currentList = current as? MutableList<Any?> ?: throw IllegalArgumentException(
                        "Cannot index into non-list at '${
                            toPathString(
                                i,
                                segments
                            )
                        }\'"
                    )
                    if (segment.index < 0 || segment.index >= currentList.size) {
                        throw IndexOutOfBoundsException(
                            "Index ${segment.index} out of bounds for list of size ${currentList.size} at '${
                                toPathString(
                                    i,
                                    segments
                                )
                            }\'"
                        )
                    }

                    when {
                        // Same rule inside lists: an element followed by another index must
                        // already be a list, and any other non-map element becomes a new
                        // LinkedHashMap.
                        i + 1 < segments.size && segments[i + 1] is ListPathSegment -> {
                            if (currentList[segment.index] !is MutableList<*>) {
                                throw IllegalArgumentException("Expected list at index ${segment.index} but found: ${currentList[segment.index]?.javaClass?.kotlin?.simpleName ?: "null"}")
                            }
                            currentList[segment.index] as MutableList<Any?>
                        }

                        else -> {
                            if (currentList[segment.index] !is MutableMap<*, *>) {
                                currentList[segment.index] = LinkedHashMap<String, Any?>()
                            }
                            currentList[segment.index] as MutableMap<String, Any?>
                        }
                    }
                }
            }
        }

        when (val lastSegment = segments.last()) {
            is Key2 -> {
                val finalMap = current as? MutableMap<String, Any?> ?: throw IllegalArgumentException(
                    "Expected map at final path segment: $lastSegment"
                )
                if (newValue == null) {
                    finalMap.remove(lastSegment.key)
                } else {
                    finalMap[lastSegment.key] = newValue
                }
            }

            is ListPathSegment -> {
                val finalList = current as? MutableList<Any?> ?: throw IllegalArgumentException(
                    "Expected list at final path segment: $lastSegment"
                )
                // The final index must already exist: an index equal to the size throws instead of
                // appending, and a null newValue is stored in place.
                if (lastSegment.index < 0 || lastSegment.index >= finalList.size) {
                    throw IndexOutOfBoundsException(
                        "Index ${lastSegment.index} out of bounds for list of size ${finalList.size} at path: $path"
                    )
                }
                finalList[lastSegment.index] = newValue
            }
        }

        val newValues = get(path, data)
        return originalValue != newValues
    }
}

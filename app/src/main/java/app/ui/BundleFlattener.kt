/*
 * Flattens a Bundle, Map, Iterable or Array, nested to any depth, into one ordered map from string
 * keys to leaf values. The four flatten methods share one shape. Each builds a key suffix from its
 * path segments with joinPath and writes null, Number and String values straight into a
 * LinkedHashMap. Map, Iterable, Array or Bundle values go to the matching method with the current
 * key appended as a new path segment, and the result is merged back with putAll. Iterables and
 * arrays key each element by its zero-based index, and values of any other type, such as Boolean,
 * are left out of the output.
 */
package app.ui

import android.os.Bundle

object BundleFlattener {

    /**
     * Builds the suffix written after each leaf key: segments joined by dots with a trailing dot,
     * so ("user", "0") gives "user.0.", while no segments give an empty suffix and top-level keys
     * stay unchanged.
     */
    @JvmStatic
    fun joinPath(vararg paths: String): String {
        if (paths.isEmpty()) {
            return ""
        }
        return paths.joinToString(".", postfix = ".")
    }

    /**
     * Walks every key of the bundle in keySet order. A leaf's output key is its own key followed
     * directly by the suffix, so key "id" reached with paths ("user") becomes "iduser.". A nested
     * container is flattened with its key added as the last path segment and then merged in; a
     * later entry replaces an earlier one that has the same output key.
     */
    @JvmStatic
    fun <K : CharSequence, V> flattenBundle(bundle: Bundle, vararg paths: String): Map<K, V> {
        val path = joinPath(*paths)
        val output = linkedMapOf<K, V>()
        bundle.keySet().forEach { key ->
            var value: Any? = null
            // A lookup that throws, or that runs out of memory, is swallowed and leaves value
            // null, so that key is still written as a null leaf and the rest of the walk goes on.
            try {
                value = bundle[key]
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
            if (value == null || value is Number || value is String) {
                // hit leaf
                output[("$key$path") as K] = value as V
                return@forEach
            }
            // else, it may contain kv, e.g. [], {}, Bundle etc.
            when (value) {
                is Map<*, *> -> {
                    output.putAll(flattenMap<K, V>(value as Map<K, V>, *paths, key))
                }

                is Iterable<*> -> {
                    output.putAll(flattenIterable<K, V>(value as Iterable<V>, *paths, key))
                }

                is Array<*> -> {
                    output.putAll(flattenArray<K, V>(value as Array<V>, *paths, key))
                }

                is Bundle -> {
                    output.putAll(flattenBundle<K, V>(value, *paths, key))
                }
            }
        }
        // The result is a new LinkedHashMap, so new keys keep the order in which the traversal
        // first reached them.
        return output
    }

    /**
     * Same walk as flattenBundle, but each element's key is its position counted from 0. For a
     * list ["a", listOf("b")] with no paths, the result is "0" -> "a" and "01." -> "b", because
     * the inner list is flattened under the path segment "1".
     */
    @JvmStatic
    fun <K : CharSequence, V> flattenIterable(
        iterable: Iterable<V>,
        vararg paths: String
    ): Map<K, V> {
        val path = joinPath(*paths)
        val output = linkedMapOf<K, V>()
        var k = 0
        iterable.forEach { value ->
            val key = k++
            if (value == null || value is Number || value is String) {
                // hit leaf
                output[("$key$path") as K] = value
                return@forEach
            }
            // else, it may contain kv, e.g. [], {}, Bundle etc.
            when (value) {
                is Map<*, *> -> {
                    output.putAll(
                        flattenMap<K, V>(
                            value as Map<K, V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Iterable<*> -> {
                    output.putAll(
                        flattenIterable<K, V>(
                            value as Iterable<V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Array<*> -> {
                    output.putAll(
                        flattenArray<K, V>(
                            value as Array<V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Bundle -> {
                    output.putAll(flattenBundle<K, V>(value, *paths, key.toString()))
                }
            }
        }
        return output
    }

    /**
     * Keys come from each entry's toString, both for leaves and when the key becomes the path
     * segment of a nested container; entries are visited in the map's own iteration order.
     */
    @JvmStatic
    fun <K : CharSequence, V> flattenMap(map: Map<K, V>, vararg paths: String): Map<K, V> {
        val path = joinPath(*paths)
        val output = linkedMapOf<K, V>()
        map.forEach {
            if (it.value == null || it.value is Number || it.value is String) {
                // hit leaf
                output["${it.key}$path" as K] = it.value
                return@forEach
            }

            // else, it may contain kv, e.g. [], {}, Bundle etc.
            when (it.value) {
                is Map<*, *> -> {
                    output.putAll(
                        flattenMap<K, V>(
                            it.value as Map<K, V>,
                            *paths,
                            it.key.toString()
                        )
                    )
                }

                is Iterable<*> -> {
                    output.putAll(
                        flattenIterable<K, V>(
                            it.value as Iterable<V>,
                            *paths,
                            it.key.toString()
                        )
                    )
                }

                is Array<*> -> {
                    output.putAll(
                        flattenArray<K, V>(
                            it.value as Array<V>,
                            *paths,
                            it.key.toString()
                        )
                    )
                }

                is Bundle -> {
                    output.putAll(
                        flattenBundle<K, V>(
                            it.value as Bundle,
                            *paths,
                            it.key.toString()
                        )
                    )
                }
            }
        }
        return output
    }

    /**
     * Array counterpart of flattenIterable: elements are keyed by their zero-based index, and null
     * elements are kept as null leaves.
     */
    @JvmStatic
    fun <K : CharSequence, V> flattenArray(elements: Array<V>, vararg paths: String): Map<K, V> {
        val path = joinPath(*paths)
        val output = linkedMapOf<K, V>()
        var k = 0
        elements.forEach { value ->
            val key = k++
            if (value == null || value is Number || value is String) {
                // hit leaf
                output[("$key$path") as K] = value
                return@forEach
            }
            // else, it may contain kv, e.g. [], {}, Bundle etc.
            when (value) {
                is Map<*, *> -> {
                    output.putAll(
                        flattenMap<K, V>(
                            value as Map<K, V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Iterable<*> -> {
                    output.putAll(
                        flattenIterable<K, V>(
                            value as Iterable<V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Array<*> -> {
                    output.putAll(
                        flattenArray<K, V>(
                            value as Array<V>,
                            *paths,
                            key.toString()
                        )
                    )
                }

                is Bundle -> {
                    output.putAll(
                        flattenBundle<K, V>(
                            value as Bundle,
                            *paths,
                            key.toString()
                        )
                    )
                }
            }
        }
        return output
    }
}

/*
 * Bundles a mutable data map with leaf, static and alive flags and a set of parent ids.
 */
package app.ui

data class CacheItem(val data: MutableMap<String, Any>,
                     var isLeaf: Boolean,
                     val isStatic: Boolean,
                     var alive: Boolean = true,
                     val parentIds: MutableSet<String> = mutableSetOf())

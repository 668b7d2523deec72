/*
 * Deletes every map entry whose value equals value; null-valued entries are always kept.
 */
package app.ui

fun <K, V : Any> removeValue(value: V, map: MutableMap<K, V?>) {
    val iterator = map.entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        if (entry.value == value) {
            iterator.remove()
        }
    }
}

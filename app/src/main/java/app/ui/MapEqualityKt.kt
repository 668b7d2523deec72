package app.ui

/**
 * Whether this map holds [entry]'s key with an equal value; a null value
 * only counts when the key is actually present.
 */
fun Map<*, *>.containsEntry(entry: Map.Entry<*, *>): Boolean {
    val thisValue = this[entry.key]
    if (thisValue != null) {
        return thisValue == entry.value
    }
    // A null lookup means either a missing key or a stored null, and containsKey tells them apart.
    return entry.value == null && containsKey(entry.key)
}

/**
 * Compares two maps of the same size for key/value equality. An empty map
 * is always equal to another empty map.
 */
fun Map<*, *>.mapsEqual(other: Map<*, *>): Boolean {
    // Differing sizes throw IllegalArgumentException, so callers compare sizes first.
    require(size == other.size)

    val otherEntries = other.entries
    if (otherEntries.isEmpty()) return true

    for (entry in otherEntries) {
        if (!containsEntry(entry)) return false
    }
    return true
}

package app.ui

/**
 * The size field is expected to match the UTF-8 byte length of the value.
 */
internal data class CacheNode2(
    var value: String,               // JSON string
    var type: String,                // Original type tag
    var size: Int,                   // UTF-8 byte count occupied by the value
    var dirty: Boolean = true,       // Needs write-back
) {
    override fun toString(): String = "Node(value=$value, type=$type, size=$size, dirty=$dirty)"
}

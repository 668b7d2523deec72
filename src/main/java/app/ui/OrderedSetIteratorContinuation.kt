package app.ui

suspend fun OrderedSetView.collectOrderedSet(collector: SuspendCollector<Any?>) {
    val rx = set
    val elements = rx.elements
    val metadata = rx.metadata
    var index = rx.head
    // each metadata entry links to the next element in insertion order
    while (index != Int.MAX_VALUE) {
        // Bits 31 to 61 hold the next index; Int.MAX_VALUE there ends the walk.
        val next = (metadata[index] shr 31 and Int.MAX_VALUE.toLong()).toInt()
        val expression = elements[index]
        collector.emit(expression)
        index = next
    }
}

package app.ui

class BoundedItemHistory<E>(val capacity: Int) {
    val items: FragmentDeque<E> = FragmentDeque(capacity)

    /**
     * When full, the oldest entry goes first: capacity 3 holding a, b, c becomes b, c, d.
     */
    fun add(item: E){
        if(items.size == capacity) items.removeFirst()
        items.addLast(item)
    }

    /**
     * Drops only the first equal element by rebuilding the deque; no match changes nothing.
     */
    fun remove(item: Any?) {
        var removed = false
        val elements = ArrayList<E>()
        for(element in items){
            if(!removed && element == item) removed = true
            else elements.add(element)
        }
        if(removed){
            items.clear()
            items.addAll(elements)
        }
    }

    override fun toString(): String {
        return items.toString()
    }

}

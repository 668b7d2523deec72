package app.ui

/**
 * Depth-first iterator: after an element whose child iterator has items, iteration
 * continues in that child and resumes the parent once the child is exhausted.
 */
class FlatteningIterator<T>(iterator: Iterator<T>, private val childIteratorProvider: (T) -> Iterator<T>?) :
    Iterator<T> {

    private val iteratorStack = mutableListOf<Iterator<T>>()
    private var currentIterator = iterator

    override fun hasNext() = currentIterator.hasNext()

    override fun next(): T {
        val currentItem = currentIterator.next()
        val childIterator = childIteratorProvider(currentItem)
        // An empty child iterator is skipped, so the parent is not pushed for it.
        if (childIterator != null && childIterator.hasNext()) {
            iteratorStack.add(currentIterator)
            currentIterator = childIterator
        } else {
            // Exhausted parents are popped right away so hasNext stays accurate. A last leaf at
            // depth 2 unwinds both levels.
            while (!currentIterator.hasNext() && iteratorStack.isNotEmpty()) {
                currentIterator = iteratorStack.last()
                iteratorStack.removeLast()
            }
        }

        return currentItem
    }
}

package app.ui

/**
 * Links every item of the chain with its neighbours.
 * @receiver the chain to be linked
 * @return a collection of linked items
 */
internal fun ItemChain.linkNeighbors(): Iterable<LinkedItem<ChainElement>> {
    val linkedItems = ArrayList<LinkedItem<ChainElement>>()
    val link = { previous: LinkedItem<ChainElement>?, self: LinkedItem<ChainElement>, next: LinkedItem<ChainElement>? ->
        self.previous = previous
        self.next = next
        linkedItems.add(self)
    }
    // A snapshot keeps neighbour lookups stable. The first item gets a null previous and the last
    // a null next.
    val current = items.toList()
    items = current.mapIndexed { index, self ->
        link(current.getOrNull(index - 1), self, current.getOrNull(index + 1))
        self
    }
    return linkedItems
}

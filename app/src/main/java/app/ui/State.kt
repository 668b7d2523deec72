package app.ui

data class State(
    val elements: List<Pair<Long, Int>> = emptyList()
) {
    // Sum of the second component of every element
    val weight: Int = elements.sumBy { it.second }

    /**
     * Elements [(1L,2),(5L,3)] give weight 5, which is folded into the hash.
     */
    override fun hashCode(): Int = elements.hashCode() * 31 + weight

    override fun toString(): String = "State(elements=$elements, weight=$weight)"
}

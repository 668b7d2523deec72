package app.ui

/**
 * Predicate that matches only `true`.
 */
internal object BooleanTruePredicate : Predicate2<Any?> {
    /**
     * Returns `true` when the inspected value equals `Boolean.TRUE`.
     */
    override fun test(o: Any?): Boolean = o == true
}

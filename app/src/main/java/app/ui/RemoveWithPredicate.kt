/*
 * Deletes, in place, every element that the predicate accepts.
 */
package app.ui

/**
 * 删除所有满足 predicate 的元素
 */
data class RemoveWithPredicate(val predicate: (EffectFilter) -> Boolean): ListUpdateOperation() {
    override fun apply(list: MutableList<EffectFilter>) {
        // Iterator.remove keeps the walk valid while elements are deleted mid-loop.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.remove()
            }
        }
    }
}

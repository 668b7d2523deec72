/*
 * Drops only the first element equal to its filter; no match leaves the list unchanged.
 */
package app.ui

data class RemoveFilterAction(val filter: EffectFilter): ListUpdateOperation() {
    override fun apply(list: MutableList<EffectFilter>) {
        list.remove(filter)
    }

    override fun toString(): String = "Remove(filter=$filter)"
}

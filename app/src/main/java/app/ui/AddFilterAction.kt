/*
 * Appends its filter to the list unless an equal filter is already present.
 */
package app.ui

data class AddFilterAction(val filter: EffectFilter): ListUpdateOperation() {
    override fun apply(list: MutableList<EffectFilter>) {
        if (!list.contains(filter)) {
            list.add(filter)
        }
    }

    override fun toString(): String = "Add(filter=$filter)"
}

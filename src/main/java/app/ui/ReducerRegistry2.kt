/*
 * Collects toolbar item builders, each tied to a state and action class, for later use.
 */
package app.ui

class ReducerRegistry2(
    val store: DiContainer,
    slotIndexResolver: SlotIndexResolver
) {
    val toolbarItems: MutableList<ToolbarItemBuilder<*, *>> = mutableListOf()

    fun <STATE : ToolbarItem, ACTION : ActionHandler<in STATE>, ITEM : BaseToolbarViewModel<STATE, ACTION>> register(
        stateClass: Class<STATE>,
        actionClass: Class<ACTION>,
        factory: (DiContainer) -> ITEM?
    ) {
        // The factory runs only when the builder calls it, and then it always gets this registry's
        // store.
        toolbarItems.add(
            ToolbarItemBuilder(
                stateClass = stateClass,
                actionClass = actionClass,
                factory = { factory(store) }
            )
        )
    }
}

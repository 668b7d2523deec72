/*
 * Update callback that binds one item to a renderer: it stores the item in state and notifies only
 * the properties whose values differ from the previous item. It then always calls onItemChanged,
 * even on the first bind (no previous item) or when the item is equal.
 */
package app.ui

class ObserverNotifier<T2 : ToolbarItemKind, T : ComponentState3<out T2>>(
    val host: AndroidViewItemRenderer<T2, T>,
    val item: T
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = host.state
        val previousValue = state.value
        state.value = item
        if (previousValue != null && previousValue != item) {
            // Notify only the properties whose value differs between the old and the new item
            for ((prop, list) in state.listeners) {
                val prevPropVal = prop.get(previousValue)
                val newPropVal = prop.get(item)
                if (prevPropVal != newPropVal) {
                    for (cb in list) {
                        cb.invoke(newPropVal, item)
                    }
                }
            }
        }
        host.onItemChanged(item)
    }
}

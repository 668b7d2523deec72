/*
 * Connects the strip fragment to a UI slot. It exposes an observable item state, supplies the
 * initial state and an empty selection callback, and replaces the item list through setState.
 */
package app.ui

import com.bytedance.als.g0
import ui.slot.UISlotComponent

class ImageStripPresenter(
    val viewModelProvider: SceneHost6,
    val diContainerRef: DiContainer,
    ) :
    UISlotComponent<ItemListView2, ImageStripFragment, TextFunctionBarProStates, SelectionCallbacks>(
    viewModelProvider
),
    DiContainerOwner, ItemListView2 {
    val items: g0<FuncItem> = g0<FuncItem>(null)
    /**
     * observeItems is the same object as items, so both share the values.
     */
    override val observeItems: ObservableState<FuncItem> = items
        override val rootProvider: () -> TextFunctionBarProStates = { TextFunctionBarProStates() }
        override val stateSupplier: () -> SelectionCallbacks = { eventListen() }

    override val diContainer: DiContainer
        get() = diContainerRef

    override fun setItems(list: List<FuncItem>) {
        setState {
            // The new list replaces the previous items in a copy of the current state.
            copy(items = list)
        }
    }

    /**
     * The selection callback ignores the selected item.
     */
    private fun eventListen() = SelectionCallbacks {
    }
}

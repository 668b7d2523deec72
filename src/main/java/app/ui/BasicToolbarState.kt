/*
 * Immutable toolbar state holding render items, a position defaulting to TOP, and a no-op action
 * callback.
 */
package app.ui

import kotlin.jvm.functions.Function2

data class BasicToolbarState<out UiType : ToolbarItemKind>(
    val toolbarRender: List<ToolbarRenderItem<UiType, ComponentCell<UiType>>> = emptyList(),
    val toolbarPosition: SortOrder = SortOrder.TOP,
    val onUiAction: Function2<ToolbarItemKind, ToolbarAction, Unit> = { _, _ -> },
)

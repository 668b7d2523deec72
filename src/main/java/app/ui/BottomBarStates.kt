/*
 * Immutable snapshot of bottom-bar state: click and cutout flags, current and previous items, item
 * lists, and one-shot events wrapped in ConsumeOnce. Every field defaults to null except clickable
 * (true) and needShowCutoutMenu (false).
 */
package app.ui

data class BottomBarStates(
    val clickable: Boolean = true,
    val needShowCutoutMenu: Boolean = false,
    val backToRootEvent: ConsumeOnce<Boolean>? = null,
    val backIconClickEvent: ConsumeOnce<Unit>? = null,
    val refreshOnSort: ConsumeOnce<Unit>? = null,
    val currentItemState: BottomBarItem? = null,
    val lastItemState: BottomBarItem? = null,
    val subFunctionList: List<BottomBarItem>? = null,
    val rootFuncListState: ItemListResult? = null,
    val insertItemEvent: ConsumeOnce<ItemInsertion>? = null,
    val replaceItemEvent: ConsumeOnce<ItemEntry>? = null,
    val removeItemEvent: ConsumeOnce<BottomBarItem>? = null,
    val updateItemEvent: ConsumeOnce<BottomBarItem>? = null,
    val showChildListState: ItemHolder? = null
)

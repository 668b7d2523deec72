/*
 * Immutable state for the resource pager scene: visibility, page and category lists, selection,
 * loading and error flags, one-shot ConsumeOnce events and panel height. Every field has a default
 * value.
 */
package app.ui

data class ResourcePagerStates(
    val showState: SlotVisibility = SlotVisibility.HIDE,
    val resourcePageList: List<ResourceCategoryData>? = null,
    val categoryList: List<CategoryData2>? = null,
    val curSelectedPageIndex: Int? = null,
    val curSelectedItemId: ResourceItemId? = null,
    val showLoading: Boolean = false,
    val showNetErrorPage: Boolean = false,
    val resetMobState: ConsumeOnce<Unit>? = null,
    val callItemShow: ConsumeOnce<Unit>? = null,
    val scrollToSelectedItem: ConsumeOnce<Int>? = null,
    val downloadProgressEvent: ConsumeOnce<Unit>? = null,
    val panelHeight: Int = 0,
)

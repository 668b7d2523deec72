/*
 * Optional RecyclerView settings for the message list, defaulting to no item animator and an empty
 * decoration list.
 */
package app.ui

data class RecyclerViewConfig(
    val customItemAnimator: BaseItemAnimator2? = null,
    val itemDecoratorList: List<ItemSpacingDecoration5> = emptyList(),
)

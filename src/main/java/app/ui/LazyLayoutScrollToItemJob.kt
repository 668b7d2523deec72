/*
 * Scrolls the node's controller to item index i.
 */
package app.ui

suspend fun LazyLayoutScrollToItemJob(
  node: LazyLayoutSemanticsNode,
  i: Int
) {
  node.scrollController.scrollToItem(i)
}

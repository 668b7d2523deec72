/*
 * A DetailEvent that carries a page name, an index and a function mapping an Int to an item that
 * may be null.
 */
package app.ui

internal data class DescriptionScroll(
  val pageName: String?,
  val index: Int,
  val getItem: (Int) -> Any?,
) : DetailEvent()

/*
 * Wraps a list of NativeTypeBase cards. Equality and hashCode follow the list contents.
 */
package app.ui

data class PageData(
  val cards: List<NativeTypeBase>
)

/*
 * Key made of a padding, two size specs and two optional extras, compared and hashed over all five
 * fields.
 */
package app.ui

data class ItemStyleKey(
    val shape: TabPadding,
    val startSize: SizeSpec4,
    val endSize: SizeSpec4,
    val startExtra :Int?,
    val endExtra :Int?
) {
  override fun hashCode(): Int {
    return 31 * (31 * (31 * (31 * shape.hashCode() + startSize.hashCode() ) + endSize.hashCode()) + startExtra.hashCode()) + endExtra.hashCode()
  }
}

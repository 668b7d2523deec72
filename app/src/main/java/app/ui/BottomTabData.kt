/*
 * Holds a bottom tab's display text and tag as a value object: two instances are equal only when
 * both strings match, and hashCode combines the same two strings so it stays consistent with
 * equals.
 */
package app.ui

class BottomTabData(
  val tabText: String,
  val tag: String
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BottomTabData) return false

    if (tabText != other.tabText) return false
    if (tag != other.tag) return false

    return true
  }

  override fun hashCode(): Int {
    var result = tabText.hashCode()
    result = 31 * result + tag.hashCode()
    return result
  }

  override fun toString(): String {
    return "BottomTabData(tabText=$tabText, tag=$tag)"
  }

}

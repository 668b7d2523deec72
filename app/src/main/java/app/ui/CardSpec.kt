/*
 * Holds the two gradient colors and the height in dp of one placeholder card, with equality,
 * hashing and text built from the array's contents.
 */
package app.ui

class CardSpec(val colors: IntArray, val heightDp: Int) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardSpec) return false

    // Arrays compare by reference under !=, so contentEquals is what makes two specs with equal
    // colors match.
    if (!colors.contentEquals(other.colors)) return false
    if (heightDp != other.heightDp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = colors.contentHashCode()
    result = 31 * result + heightDp
    return result
  }

  override fun toString(): String {
    return "CardSpec(colors=${colors.contentToString()}, heightDp=$heightDp)"
  }
}

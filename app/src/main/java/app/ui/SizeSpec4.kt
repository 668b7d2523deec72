/*
 * Holds a width, a height and an optional line limit, compared by value; an argument that is not a
 * SizeSpec4 falls through to identity comparison and never matches.
 */
package app.ui

data class SizeSpec4(val width: Float, val height: Float, val maxLines: Int?) {
  override fun hashCode(): Int {
    return    31 * (31 * width.hashCode() + height.hashCode()) + maxLines.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (other is SizeSpec4) {
      return width == other.width && height == other.height && maxLines == other.maxLines
    }
    return super.equals(other)
  }
}

/*
 * Holds an integer area and an optional view; the no-argument constructor gives area 3 and no
 * view, and equality, hashing and text use both fields.
 */
package app.ui

import android.view.View

class CustomAlveVexBanner(val customArea: Int, val customView: View?) {
  constructor() : this(3, null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomAlveVexBanner) return false
    if (customArea != other.customArea) return false
    if (customView != other.customView) return false
    return true
  }

  override fun hashCode(): Int {
    // With no view the view part hashes to 0, so area 3 gives 93.
    return customArea * 31 + (customView?.let(View::hashCode) ?: 0)
  }

  override fun toString(): String {
    return "CustomAlveVexBanner(customArea=$customArea, customView=$customView)"
  }
}

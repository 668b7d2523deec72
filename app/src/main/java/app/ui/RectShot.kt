/*
 * Immutable copy of a rectangle's four edges, printed in short l/t/r/b form and compared edge by
 * edge against a live android Rect.
 */
package app.ui

import android.graphics.Rect

data class RectShot(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    override fun toString(): String {
        return buildString {
            append("RectShot(l=")
            append(left)
            append(", t=")
            append(top)
            append(", r=")
            append(right)
            append(", b=")
            append(bottom)
            append(')')
        }
    }

    /**
     * True only when all four edges are equal.
     */
    fun matchesRect(rect: Rect): Boolean {
        return rect.left == left && rect.top == top && rect.bottom == bottom && rect.right == right
    }
}

/*
 * Wraps a screen Point as an anchor. Two targets are equal when their points have the same x and
 * y, and the hash follows the point's hash.
 */
package app.ui

import android.graphics.Point

class AnchorPointTarget(val coordinate: Point) : Listener {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorPointTarget) return false

        if (coordinate != other.coordinate) return false

        return true
    }

    override fun hashCode(): Int {
        return coordinate.hashCode()
    }

    override fun toString(): String {
        return "AnchorCoordinate(coordinate=$coordinate)"
    }


}

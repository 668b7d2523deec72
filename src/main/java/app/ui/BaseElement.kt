/*
 * Base for list elements whose identity is only their elementId, so removal state and view factory
 * play no part in equality or hashing.
 */
package app.ui

import android.content.Context
import android.view.View

abstract class BaseElement(
    @JvmField val elementId: String,
    @JvmField val viewFactory: (Context) -> View?,
    @JvmField val sticky: Boolean
) : CardItem4 {
    @JvmField
    var removed = false

    final override fun setRemoved(txt: Boolean) {
        removed = txt
    }

    final override fun isRemoved(): Boolean = removed

    final override fun getElementId(): String = elementId

    /**
     * Two elements with the same id but different factories or sticky flags compare equal, and
     * hashCode agrees because it also uses only the id.
     */
    final override fun equals(other: Any?): Boolean =
        if (other !is BaseElement) false else other.elementId == elementId

    final override fun hashCode(): Int = elementId.hashCode()
}

package app.ui

import android.view.View
import android.view.ViewGroup

/** The children of a view group, in order, as a sequence (iterated from Java too). */
class ViewGroupSequence(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : MutableIterator<View> {
        private var index = 0

        override fun hasNext(): Boolean = index < group.childCount

        override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

        override fun remove() {
            group.removeViewAt(--index)
        }
    }
}

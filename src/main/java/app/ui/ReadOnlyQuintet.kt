/*
 * Presents five values of one type as a fixed-size Collection that is never empty, built on
 * QuintetBase. Membership compares with ==. containsAll matches each argument element to a
 * distinct position, so repeated elements in the argument need as many equal values here.
 */
package app.ui

class ReadOnlyQuintet<T>(override val first: T,
                         override val second: T,
                         override val third: T,
                         override val fourth: T,
                         override val fifth: T) : QuintetBase<T, T, T, T, T>(first, second, third, fourth, fifth), Collection<T> {

    companion object {

        /**
         * JvmStatic exposes this as a static method on the class, and it returns a quintet typed
         * all Any?.
         */
        @kotlin.jvm.JvmStatic
        fun of(first: Any?, second: Any?, third: Any?, fourth: Any?,
               fifth: Any?): QuintetBase<Any?, Any?, Any?, Any?, Any?> = ReadOnlyQuintet(first, second, third, fourth, fifth)
    }

    override val size: Int
        get() = 5

    override operator fun contains(element: T): Boolean = first == element || second == element || third == element || fourth == element || fifth == element

    override fun containsAll(elements: Collection<T>): Boolean {
        val iterator = elements.iterator()
        // Positions of the values not yet matched by an element
        val candidates = mutableSetOf(0, 1, 2, 3, 4)

        ITERATOR@while (iterator.hasNext()) {
            val el = iterator.next()

            // For example, with values (a, a, b, c, d), the argument [a, a] uses positions 0 and 1
            // and the call returns true. The argument [a, a, a] finds no free position for the
            // third a, so the call returns false.
            for (i in candidates) {
                val contained = when (i) {
                    0    -> first == el
                    1    -> second == el
                    2    -> third == el
                    3    -> fourth == el
                    4    -> fifth == el
                    else -> false
                }

                if (contained) {
                    candidates.remove(i)
                    // Jumping straight to the next element abandons the loop over candidates right
                    // after removing from it, so iteration never continues over the modified set.
                    continue@ITERATOR
                }
            }

            return false
        }

        // Also reached for an empty argument, which yields true.
        return true
    }

    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<T> = ReadOnlyIterator(this, 1)
}

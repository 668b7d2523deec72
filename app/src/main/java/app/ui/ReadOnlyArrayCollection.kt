package app.ui

import java.util.Arrays

/**
 * The array is wrapped without a copy, so later writes to it show through.
 */
class ReadOnlyArrayCollection<T>(
    private val array: Array<out T>,
    private val isVarargs: Boolean
) : Collection<T> {
    override val size: Int get() = array.size
    override fun isEmpty(): Boolean = array.isEmpty()
    override fun contains(element: T): Boolean = array.contains(element)
    /**
     * An empty argument always yields true.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<T> = array.iterator()

    // A varargs array that is already an Object[] is handed out as is, anything else is copied into an Object[]
    fun toArray(): Array<out Any?> =
        if (isVarargs && array.javaClass == Array<Any?>::class.java) array
        else Arrays.copyOf(array, array.size, Array<Any?>::class.java)
}

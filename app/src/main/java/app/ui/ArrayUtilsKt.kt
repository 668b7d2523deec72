/*
 * Helpers that work on a slice of a backing array, given as an offset and a length. They allocate
 * generic arrays, clear slot ranges, compare a slice with a list and render a slice as text.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

@Suppress("UNCHECKED_CAST")
internal inline fun <E> newArray(capacity: Int): Array<E?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    // A generic E array can't be created directly, so an Any? array is made and cast unchecked.
    return arrayOfNulls<Any?>(capacity) as Array<E?>
}

internal inline fun fillNulls(from: Int, to: Int, os: Array<Any?>) {
    // Clears the half-open range from until to, so from equal to to clears nothing.
    for (i in from until to) {
        os[i] = null
    }
}

internal inline fun <T> Array<T>.equalsList(offset: Int, length: Int, list: List<*>): Boolean {
    // A size mismatch returns early, so the loop only runs when the slice and list have equal
    // length.
    if (length != list.size) {
        return false
    }
    for (i in 0 until length) {
        if (this[offset + i] != ListProtector.get(list, i)) {
            return false
        }
    }
    return true
}

internal inline fun <T> Array<T>.arrayToString(
    offset: Int,
    length: Int,
    collection: Collection<T>
): String {
    // Sizes the buffer at about three characters per element plus two brackets, so length 4
    // reserves 14.
    val buf = StringBuilder(3 * length + 2)
    buf.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            buf.append(", ")
        }
        val element = this[offset + i]
        // The identity check keeps a collection that contains itself from recursing into its own
        // text form.
        if (element === collection) {
            buf.append("(this Collection)")
        } else {
            buf.append(element)
        }
    }
    buf.append("]")
    return buf.toString()
}

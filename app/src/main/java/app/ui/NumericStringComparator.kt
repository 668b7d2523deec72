/*
 * Orders strings by their Long value; a null or non-numeric operand compares equal to anything.
 */
package app.ui

object NumericStringComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        val parseLongOrNull = o1?.toLongOrNull() ?: return 0
        val l = o2?.toLongOrNull() ?: return 0
        return parseLongOrNull.compareTo(l)
    }
}

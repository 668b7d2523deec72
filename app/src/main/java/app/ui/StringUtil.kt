/*
 * Null-safe string helpers in which null and empty strings compare as equal.
 */
package app.ui

object StringUtil {

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    fun equalsOrBothEmpty(a: String?, b: String?): Boolean {
        if (isNullOrEmpty(a) && isNullOrEmpty(b)) {
            return true
        }
        return a == b
    }
}

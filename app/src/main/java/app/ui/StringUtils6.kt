/*
 * Compares two nullable strings case-insensitively; two nulls count as equal, and null against
 * text as unequal.
 */
package app.ui

import java.util.Locale

object StringUtils6 {

    fun equalsIgnoreCase(str1: String?, str2: String?): Boolean {
        // Locale.ROOT keeps the lowercasing the same whatever the device language is.
        val str1Lower = str1?.lowercase(Locale.ROOT)
        val str2Lower = str2?.lowercase(Locale.ROOT)
        return str1Lower == str2Lower
    }

}

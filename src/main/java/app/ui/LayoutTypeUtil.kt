/*
 * Finds the LayoutType whose value equals the string ignoring case, else null.
 */
package app.ui

import java.util.Locale

object LayoutTypeUtil {
    fun fromValue(value: String): LayoutType? {
        return LayoutType.entries.find {
            it.value.lowercase(Locale.getDefault()) == value.lowercase(Locale.getDefault())
        }
    }
}

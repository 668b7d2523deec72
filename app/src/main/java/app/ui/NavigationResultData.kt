/*
 * Holds an activity result code and its optional Intent, with equality and hashing over both
 * fields.
 */
package app.ui

import android.content.Intent

class NavigationResultData(
    val resultCode: Int,
    val data: Intent?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationResultData) return false

        if (resultCode != other.resultCode) return false
        // Intent does not override equals, so this matches only the same Intent instance or two
        // nulls.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultCode
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SAFNavigationResultData(resultCode=$resultCode, data=$data)"
    }
}

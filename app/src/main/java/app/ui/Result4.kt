/*
 * Holds a status defaulting to -1, an optional reason and an optional bitmap.
 */
package app.ui

import android.graphics.Bitmap

data class Result4(val status: Int = -1, val reason: String? = null, val bitmap: Bitmap? = null) {
    // Printed under the name "Result"
    override fun toString(): String = "Result(status=$status, reason=$reason, bitmap=$bitmap)"
}

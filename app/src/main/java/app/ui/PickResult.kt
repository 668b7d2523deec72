/*
 * Pairs a result code with an Intent that may be absent.
 */
package app.ui

import android.content.Intent

data class PickResult(
    val resultCode: Int,
    val data: Intent?
)

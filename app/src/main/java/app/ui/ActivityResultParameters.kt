/*
 * Groups an activity result's request code, result code and nullable Intent.
 */
package app.ui

import android.content.Intent

data class ActivityResultParameters(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)

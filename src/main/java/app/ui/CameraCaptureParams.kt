/*
 * Groups the Android context, record context and photo listener passed to capture.
 */
package app.ui

import android.content.Context

data class CameraCaptureParams(
    val context: Context,
    val recordContext: RecordContext2,
    val stateExtListener: TakePhotoListener
)

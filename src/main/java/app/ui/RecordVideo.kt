/*
 * Camera event of type RECORD_VIDEO holding an optional prop ID and a result.
 */
package app.ui

data class RecordVideo(
    val propID: String?,
    val result: String
) : CameraEvent(CameraEventType.RECORD_VIDEO)

/*
 * One capture event: id, timestamp, type and optional structure info.
 */
package app.ui

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventType,
    val structureCompat: StructureInfo?
)

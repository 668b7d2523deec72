/*
 * Describes one template segment: source path, type, speed, timing, slot id and free-form extras.
 */
package app.ui

data class TemplateSegment(
    val path: String,
    val type: ResourceType,
    var duration: Long,
    val speed: Float,
    var start: Long,
    var end: Long,
    var slotId: String = "",
    val extra: MutableMap<String, Any> = mutableMapOf()
)

/*
 * Serializable intent payload that carries the entry source, group id, business type, and the
 * tool's id, type, timing, resource and extra fields.
 */
package app.ui

import java.io.Serializable

data class CreativeToolIntentData(
    val enterFrom: String,
    val fromGroupId: String,
    val businessType: CreativeToolType,

    val id: String,
    val type: Int,
    val clickStartTime: Long,
    val resourceId: String?,
    val extra: String?
): Serializable, IntentPayload

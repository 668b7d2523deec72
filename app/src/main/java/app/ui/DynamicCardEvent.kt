/*
 * Carries one event from a dynamic card: the business type, scene, business id and event name as
 * strings, plus an optional parameter map, all compared and hashed field by field.
 */
package app.ui

class DynamicCardEvent(
    val businessType: String,
    val scene: String,
    val businessId: String,
    val event: String,
    val params: Map<String, Any>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicCardEvent) return false
        if (businessType != other.businessType) return false
        if (scene != other.scene) return false
        if (businessId != other.businessId) return false
        if (event != other.event) return false
        // Map equality ignores entry order but compares every key and value, so a null map and an
        // empty map are unequal.
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = businessType.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + businessId.hashCode()
        result = 31 * result + event.hashCode()
        // A null map adds 0 at this step; each step multiplies by 31 in Int arithmetic, which
        // wraps on overflow without any error.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        buildString {
            append("DynamicCardEvent(")
            append("businessType='")
            append(this@DynamicCardEvent.businessType)
            append("', scene='")
            append(this@DynamicCardEvent.scene)
            append("', businessId='")
            append(this@DynamicCardEvent.businessId)
            append("', event='")
            append(this@DynamicCardEvent.event)
            append("', params=")
            append(this@DynamicCardEvent.params)
            append(")")
        }
}

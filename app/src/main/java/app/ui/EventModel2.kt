/*
 * Holds one event record with a fixed default category plus tag, label, ad id, extra log string
 * and an extension value, all mutable. Equality and hashing compare all six fields by value, and
 * toString prints them in the same order.
 */
package app.ui

class EventModel2(adLiveId: Long, tag: String?, label: String?, logExtra: String?) {
    var category: String? = "event_v3"
    var tag: String? = tag
    var label: String? = label
    var adId = adLiveId
    var logExtra: String? = logExtra
    /**
     * extValue is not a constructor argument; it starts at 0 and must be set afterwards if needed.
     */
    var extValue: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is EventModel2) {
            return category == other.category &&
                tag == other.tag &&
                label == other.label &&
                adId == other.adId &&
                extValue == other.extValue &&
                logExtra == other.logExtra
        }

        return false
    }

    override fun hashCode(): Int {
        // Every field is a var, so changing one after the object is stored in a hash-based set or
        // map changes its hash, and the entry can no longer be found.
        var result = category?.hashCode() ?: 0

        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + adId.hashCode()
        result = 31 * result + extValue.hashCode()
        result = 31 * result + (logExtra?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return buildString {
            append("EventModel(")
            append("category=").append(category)
            append(", tag=").append(tag)
            append(", label=").append(label)
            append(", adId=").append(adId)
            append(", ext_value=").append(extValue)
            append(", logExtra=").append(logExtra)
            append(")")
        }
    }
}

/*
 * Holds a calendar-style event: title, start and end in epoch milliseconds, and description, plus
 * location, all-day and time-zone fields that start as null and cannot be reassigned. Equality,
 * hashing and the text form are written by hand and cover all seven fields.
 */
package app.ui

class EventParams3(
    val title: String?,
    val beginTimeMillis: Long,
    val endTimeMillis: Long,
    val description: String?,
) {

    val location: String? = null

    val allDay:Boolean? = null

    val timeZone: String? = null

    /**
     * Every field is compared, and nullable fields compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventParams3) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (beginTimeMillis != other.beginTimeMillis) return false
        if (endTimeMillis != other.endTimeMillis) return false
        if (location != other.location) return false
        if (allDay != other.allDay) return false
        if (timeZone != other.timeZone) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. Example: begin=1, end=2 and every other field null gives 0, 0, 1,
        // 33, 1023, 31713, and finally 983103.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + beginTimeMillis.hashCode()
        result = 31 * result + endTimeMillis.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (allDay?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventParams(title=$title, description=$description, beginTimeMillis=$beginTimeMillis, endTimeMillis=$endTimeMillis, location=$location, allDay=$allDay, timeZone=$timeZone)"
    }

}

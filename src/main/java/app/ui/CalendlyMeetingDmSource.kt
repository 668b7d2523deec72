/*
 * Data source carrying a booked meeting's details: title, user and contact info, event, SKU and
 * template ids, duration and start and end timestamps.
 */
package app.ui

data class CalendlyMeetingDmSource(
    val title: String,
    val userName: String,
    val duration: Long,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val contactNumber: String,
    val email: String,
    val eventId: String,
    val fromUserId: String,
    val toUserId: String,
    val userType: String,
    val skuId: String,
    val eventTemplateId: String,
    val showEntrance: String
) : DataSource

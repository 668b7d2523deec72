/*
 * Booking calendar bio item tied to an event template, defaulting its key to "booking_calendar"
 * and its icon to a theme attribute.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 预约日历（booking_calendar）条目
 */
data class PcsServiceBioBodyItemForCalendarItem(
    val eventTemplateId: String,
    override val key: String = "booking_calendar",
    override val iconAttrId: Int = R.attr.cw2,
    override val submitResId: Int?,
    override val schema: String?,
    override val formId: Long? = null,
    val details: List<BioBodyDetail>,
    override val skuID: Long?,
    override val title: String,
    override val desc: String,
) : ServiceBioItem {
    /**
     * Sub-items are the details list as given.
     */
    override val subItems
        get() = details
}

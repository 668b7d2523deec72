/*
 * Data source wrapping the optional initial booking data for the view model.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData

public data class PcsCalendlyMeetingVmSource(
    val initData: PcsCalendlyBookingData?
) : DataSource

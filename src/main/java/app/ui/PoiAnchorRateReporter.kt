/*
 * Computes text-layout ratios from the anchor maker delegate and adds them to the event params.
 * When isOtherShow is true, only rate_location is computed. Otherwise, for exactly one anchor,
 * rate_all, rate_location and rate_city are computed. rate_description is always considered last.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate

class PoiAnchorRateReporter(private val delegate: PoiAnchorMakerDelegate) : Function1<EventParams?, Unit> {

    override fun invoke(p1: EventParams?) {
        // -1 is a sentinel for a zero denominator, and a ratio still equal to it is not put. p1
        // must be non-null whenever a ratio is put, or !! throws.
        var perDate: Number = -1
        if (delegate.isOtherShow == true) {
            val cityTotal: Int = delegate.cityTotal
            val locationTotal: Int = delegate.locationTotal
            val total: Int = cityTotal + locationTotal
            val locationTotalRate: Number = if (total != 0) {
                (delegate.textLayoutHeight + delegate.textLayoutPaddingStart).toFloat() / total
            } else {
                perDate
            }
            if (locationTotalRate != perDate) p1!!.putObject(locationTotalRate!!, "rate_location")
            val builder1 = StringBuilderPool.obtain()
            builder1.append("rate_location: ")
            StringBuilderPool.release(builder1.append(locationTotalRate))
        } else {
            if (delegate.aweme?.anchors?.size == 1) run {
                // Each max keeps the larger of the summed parts and the width or top padding, so
                // rate_all divides by at least textLayoutWidth.
                val textLayoutDescTotal = Math.max(delegate.locationTotal + delegate.cityTotal, delegate.textLayoutWidth)
                val textLayoutPerDate = Math.max(delegate.textLayoutHeight + delegate.textLayoutPaddingStart, delegate.textLayoutPaddingTop)
                val rateAll: Number = if (textLayoutDescTotal != 0) {
                    textLayoutPerDate.toFloat() / textLayoutDescTotal
                } else {
                    perDate
                }
                if (rateAll != perDate) p1!!.putObject(rateAll!!, "rate_all")
                val locationPerDate: Number = if (delegate.locationTotal != 0) {
                    delegate.textLayoutHeight.toFloat() / delegate.locationTotal
                } else {
                    perDate
                }
                if (locationPerDate != perDate) p1!!.putObject(locationPerDate!!, "rate_location")
                val rateCity: Number = if (delegate.cityTotal != 0) {
                    delegate.textLayoutPaddingStart.toFloat() / delegate.cityTotal
                } else {
                    perDate
                }
                if (rateCity != perDate) p1!!.putObject(rateCity!!, "rate_city")
                val builder = StringBuilderPool.obtain()
                builder.append("rate_city:")
                StringBuilderPool.release(builder.append(rateCity))
            }
        }
        val rateDescriptionTotal: Number = if (delegate.textLayoutWidth != 0) {
            delegate.textLayoutPaddingTop.toFloat() / delegate.textLayoutWidth
        } else {
            perDate
        }
        if (rateDescriptionTotal != perDate) p1!!.putObject(rateDescriptionTotal!!, "rate_description")
    }
}

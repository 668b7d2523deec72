/*
 * Reports coupon events from a rich-text adapter by binding a new track object to it and copying
 * in the event code, the extra map and the nullable activity id.
 */
package app.ui

fun IECRichTextAdapter.reportEvent(extra: Map<String, Any>, activityId: String?, eventCode: String) {
    IMUTextExtension.bind(this, CouponCancelTrack()) {
        it.eventCode = eventCode
        it.extra = extra
        it.activityId = activityId
    }
}

fun IECRichTextAdapter.reportClickEvent(extra: Map<String, Any>, activityId: String?, eventCode: String) {
    IMUTextExtension.bind(this, CouponClickTrack()) {
        it.eventCode = eventCode
        it.extra = extra
        it.activityId = activityId
    }
}

/*
 * Sends a gift guide close report through GiftRetrofitApi, using the caller's type and fixed "0"
 * values for the last two fields.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.model.message.GiftGuideMessage

suspend fun giftGuideCloseReportCoroutine(eventId: Long, message: GiftGuideMessage, type: Int) {
    // The await keeps this coroutine suspended until the request finishes or fails.
    TraceSection.begin("GiftGuideUtils@574d.reportGiftGuideClose\$1")
    // Failures of the report are ignored; a missing target is sent as "null"
    try { ServiceLocator4.get(); val service = ServiceLocator4.get(GiftRetrofitApi::class.java); service.reportGiftGuide(eventId, message.guideType, type, (message.guideTarget?.targetId).toString(), "0", "0").await() } catch (_: Throwable) {}; TraceSection.end("GiftGuideUtils@574d.reportGiftGuideClose\$1")
}

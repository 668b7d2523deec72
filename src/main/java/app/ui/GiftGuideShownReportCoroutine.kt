package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.model.message.GiftGuideMessage

/**
 * A shown guide is always reported with type 1.
 */
suspend fun giftGuideShownReportCoroutine(eventId: Long, message: GiftGuideMessage) {
    // The trace ends after the try, so it closes even when the request throws.
    TraceSection.begin("GiftGuideUtils@574d.reportGiftGuideShown\$1")
    // Failures of the report are ignored; a missing target is sent as "null"
    try { ServiceLocator4.get(); val service = ServiceLocator4.get(GiftRetrofitApi::class.java); service.reportGiftGuide(eventId, message.guideType, 1, (message.guideTarget?.targetId).toString(), "0", "0").await() } catch (_: Throwable) {}; TraceSection.end("GiftGuideUtils@574d.reportGiftGuideShown\$1")
}

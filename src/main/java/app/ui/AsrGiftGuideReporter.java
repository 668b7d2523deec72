/*
 * Sends one livesdk_asr_gift_guide_client event: each ReportEvent field is attached under its
 * snake_case key, with putValue taking the value first and the key second and gift_intent added as
 * a float, and the built event is finally passed to eventLogger.
 */
package app.ui;

public final class AsrGiftGuideReporter {
    public static final void reportGiftGuide(ReportEvent event) {
        EventLogBuilder event2 = LiveEventFactory.createEvent("livesdk_asr_gift_guide_client");
        event2.putValue(event.success, "success");
        event2.putValue(event.subtype, "subtype");
        event2.putValue(event.durationMs, "duration_ms");
        event2.putFloat(event.giftIntent, "gift_intent");
        event2.putValue(event.errorDesc, "error_desc");
        event2.putValue(event.hostDevice, "host_device");
        event2.putValue(event.audienceCount, "audience_count");
        event2.putValue(event.roomId, "room_id");
        event2.eventLogger();
    }
}

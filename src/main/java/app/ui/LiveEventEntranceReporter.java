/*
 * Reports a show event for a shared live-event message. The anchor entrance event name is used
 * when MessageHelper2.isSelfSent is true, and the user entrance name otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.ShareLiveEventContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

public final class LiveEventEntranceReporter {
    public static void reportLiveEventShow(ChatMessage4 message) {
        // Initialization runs before parsing, so it happens even when no event is reported.
        ServiceLocator15.instance.ensureInitialized();
        ShareLiveEventContent content = (ShareLiveEventContent) BaseContentParserKt.getOrParseJsonContent(message);
        // Nothing is reported when there is no parsed content or the event id is null or empty.
        if (content == null) {
            return;
        }
        String eventId = content.getEventId();
        if (eventId == null || eventId.length() == 0) {
            return;
        }
        boolean isGroupConversation = MessageHelper2.isConversationOfType(message);
        boolean isSentMessage = MessageHelper2.isSelfSent(message);
        ParamMap4<String, String> params = new ParamMap4<>();
        params.put("enter_from", "chat");
        params.put("live_event_id", eventId);
        // The flag is inverted: a paid event gives 0 and a free one gives 1.
        params.put("is_free_event", content.isPaidEvent() ? "0" : "1");
        // Each call reports a single event, so the count is always 1 and the multi-event flag is
        // 0.
        params.put("live_event_cnt", String.valueOf(1));
        params.put("action_type", "show");
        params.put("event_page", isGroupConversation ? "group_chat" : "single_chat");
        params.put("conversation_id", message.getConversationId());
        params.put("live_event_type", content.getEventType());
        params.put("main_live_event_id", content.getEventId());
        params.put("is_multi_event", "0");
        params.put("anchor_id", String.valueOf(message.getSender()));
        EventTracker43.trackEventAll(isSentMessage ? "livesdk_live_event_anchor_entrance_show" : "livesdk_live_event_user_entrance_show", params);
    }
}

/*
 * Builds and logs mix load-trace events. createTrace fills a shared base with the page's base
 * data, its source tag, the action, the content type and any extra parameters. Each report method
 * then adds its own fields and calls eventLogger to emit the event. The three reports cover a
 * finished first page, a failed first page and a finished card.
 */
package app.ui;

import java.util.Map;

public final class MixLoadTraceReporter {
    public static final int TRACE_LEVEL = 0;

    /**
     * Accepts a null host view, in which case base data is fetched with a null handle and the
     * source tag becomes empty; a null extra map adds nothing.
     */
    public static EventLogBuilder createTrace(GameDetailMixPageHostView gameDetailMixPageHostView, String str, String str2, Map<String, ? extends Object> map) {
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_game_partnership_mix_load_trace");
        // Base data is converted to a string map before it is merged into the event.
        eventLogBuilderCreateEvent.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(gameDetailMixPageHostView != null ? MixDataHelper.getDataHandle(gameDetailMixPageHostView) : null)));
        String sourceTag = gameDetailMixPageHostView != null ? gameDetailMixPageHostView.getSourceTag() : null;
        if (sourceTag == null) {
            sourceTag = "";
        }
        // putValue takes the value first and the key second, here storing the source tag under
        // "mix_page_tag".
        eventLogBuilderCreateEvent.putValue(sourceTag, "mix_page_tag");
        eventLogBuilderCreateEvent.putValue(str, "action");
        eventLogBuilderCreateEvent.putValue(str2, "content_type");
        // Extra entries are added after the fixed fields, one putValue per map entry.
        if (map != null) {
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                eventLogBuilderCreateEvent.putValue(entry.getValue(), key);
            }
        }
        return eventLogBuilderCreateEvent;
    }

    public static final void reportFirstPageFinish(GameDetailMixPageHostView gameDetailMixPageHostView, String str, Map<String, ? extends Object> map) {
        Map<String, Object> map2 = CommonParams6.params;
        EventLogBuilder eventLogBuilderCreateTrace = createTrace(gameDetailMixPageHostView, "finish", "mix_first_page", map);
        eventLogBuilderCreateTrace.putValue(str, "finish_type");
        eventLogBuilderCreateTrace.eventLogger();
    }

    /**
     * Records the integer code under error_code and the message under error_msg, with no extra
     * parameters.
     */
    public static final void reportFirstPageError(TabHostNode tabHostNode, int i, String str) {
        Map<String, Object> map = CommonParams6.params;
        EventLogBuilder eventLogBuilderCreateTrace = createTrace(tabHostNode, "error", "mix_first_page", null);
        eventLogBuilderCreateTrace.putValue(i, "error_code");
        eventLogBuilderCreateTrace.putValue(str, "error_msg");
        eventLogBuilderCreateTrace.eventLogger();
    }

    public static final void reportCardFinish(GameDetailMixPageHostView gameDetailMixPageHostView, MixPageCard mixPageCard, String str, Map<String, ? extends Object> map) {
        Map<String, String> stringMap;
        Map<String, Object> map2 = CommonParams6.params;
        EventLogBuilder eventLogBuilderCreateTrace = createTrace(gameDetailMixPageHostView, "finish", "mix_card", map);
        // Card base data is merged only when both the card and its tracking handle exist;
        // otherwise putAllParams receives null.
        if (mixPageCard == null) {
            stringMap = null;
        } else {
            MixTrackingHandle trackingHandle = MixDataHelper.getTrackingHandle(mixPageCard);
            if (trackingHandle == null) {
                stringMap = null;
            } else {
                stringMap = ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(trackingHandle));
            }
        }
        eventLogBuilderCreateTrace.putAllParams(stringMap);
        eventLogBuilderCreateTrace.putValue(str, "finish_type");
        eventLogBuilderCreateTrace.eventLogger();
    }
}

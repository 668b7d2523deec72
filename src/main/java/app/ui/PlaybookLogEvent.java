/*
 * Collects parameters for one analytics event and sends it through an EventLogBuilder, adding
 * playbook-specific tracking fields first. The constructor maps each known event name to a cue
 * type. send looks up the event's own name in that map and, on a match, adds a track_from path
 * built from the trace nodes registered for ALL and for that type, plus panel_page and
 * panel_entrance text for the type. Parameters gathered through putAllParams or direct writes to
 * params are copied into the builder only at send, while withParam and withDataChannel write to
 * the builder at once.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaybookLogEvent implements EventBuilder {
    /**
     * Created in the constructor with the event name; it receives the collected params and
     * performs the actual send.
     */
    public final EventLogBuilder eventLogBuilder;
    /**
     * Insertion-ordered parameters held until send; PlaybookLogger fills this map directly before
     * calling send.
     */
    public final Map<String, String> params;
    /**
     * Event names per cue type, kept in insertion order, so send checks PLAYBOOK before
     * GUEST_SHOWDOWN.
     */
    public final Map<CueType, List<String>> entriesByChannel;
    public final String entryName;

    @Override
    public EventLogBuilder getEventLogBuilder() {
        // Channel globals are applied on each call, not only once.
        eventLogBuilder.setChannelGlobals();
        return eventLogBuilder;
    }

    public PlaybookLogEvent(String event) {
        this.entryName = event;
        this.eventLogBuilder = new EventLogBuilder(event, true, null);
        this.params = new LinkedHashMap<>();
        this.entriesByChannel = new LinkedHashMap<>();
        Map<CueType, List<String>> map = this.entriesByChannel;
        List<String> event2 = ListUtils16.listOf(
                "livesdk_multi_anchor_funkit_icon",
                "livesdk_anchor_playbook_entrance_show",
                "livesdk_multi_anchor_golive_fun_kit_entrance",
                "livesdk_multi_anchor_playbook_module_show",
                "livesdk_multi_anchor_playbook_favorites_module",
                "livesdk_multi_anchor_playbook_list",
                "livesdk_multi_anchor_playbook_detail",
                "livesdk_multiguest_playbook_feature_set",
                "livesdk_multiguest_playbook_banner",
                "livesdk_multi_anchor_playbook_feature_entrance",
                "livesdk_multiguest_request_panel_fun_kit_entrance",
                "livesdk_multi_anchor_playbook_apply",
                "livesdk_multi_anchor_playbook_apply_over",
                "livesdk_multi_anchor_playbook_list_module_show",
                "livesdk_multi_anchor_playbook_ugc_page_all",
                "livesdk_multi_anchor_playbook_ugc_icon_all",
                "livesdk_multi_anchor_playbook_ugc_edit_success",
                "livesdk_multi_anchor_playbook_ugc_create_success",
                "livesdk_multi_function_call_result",
                "livesdk_multi_anchor_playbook_generate",
                "livesdk_multi_anchor_playbook_auto_icon",
                "livesdk_multi_anchor_playbook_feature_auto_apply"
        );
        map.put(CueType.PLAYBOOK, event2);
        Map<CueType, List<String>> map2 = this.entriesByChannel;
        List<String> event3 = ListUtils16.mutableListOf(new String[]{
                "livesdk_multi_anchor_guest_showdown_entrance",
                "livesdk_multi_anchor_guest_showdown_page",
                "livesdk_multi_anchor_guest_showdown_apply",
                "livesdk_multi_anchor_guest_showdown_end",
                "livesdk_multi_guest_guest_showdown_apply",
                "livesdk_multi_guest_guest_showdown_end"
        });
        map2.put(CueType.GUEST_SHOWDOWN, event3);
    }

    @Override
    public EventBuilder putAllParams(Map params) {
        if (params != null) {
            // A null map is ignored; later entries replace earlier values for the same key.
            this.params.putAll(params);
        }
        return this;
    }

    public PlaybookLogEvent withDataChannel(DataChannel dataChannel) {
        // With a null data channel, the value handed to putObject is null.
        Object effectBoard = dataChannel != null ? dataChannel.get(EffectBoardKey.class) : null;
        EventLogger8 eventLogger = eventLogBuilder.eventLogger;
        if (eventLogger != null) {
            eventLogger.putObject(effectBoard);
        }
        return this;
    }

    public PlaybookLogEvent withParam(Object value, String key) {
        eventLogBuilder.putValue(value, key);
        return this;
    }

    @Override
    public void send() {
        Map.Entry<CueType, List<String>> entry = null;
        Iterator<Map.Entry<CueType, List<String>>> it = this.entriesByChannel.entrySet().iterator();
        while (true) {
            // The first cue type whose list contains entryName wins; an unknown name leaves key
            // null, so only the collected params are sent.
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<CueType, List<String>> next = it.next();
            if (next.getValue().contains(this.entryName)) {
                entry = next;
                break;
            }
        }
        Map.Entry<CueType, List<String>> entry2 = entry;
        CueType key = entry2 != null ? entry2.getKey() : null;
        if (key != null) {
            Map<String, String> map = this.params;
            // Nodes registered for ALL come first, then those of the event's own type
            TraceNodes allNodes;
            if (key != CueType.ALL) {
                allNodes = (TraceNodes) TraceNodeRegistry.nodesByType.get(CueType.ALL);
            } else {
                // For key ALL the ALL nodes are not read here, and they are then added once as the
                // type's own nodes, so they do not appear twice.
                allNodes = new DefaultTraceNodes<>();
            }
            List list = new ArrayList<>();
            if (allNodes != null) {
                List nodes = ListUtils17.toList(allNodes);
                if (nodes != null) {
                    list.addAll(nodes);
                }
            }
            TraceNodes keyNodes = (TraceNodes) TraceNodeRegistry.nodesByType.get(key);
            if (keyNodes != null) {
                List nodes = ListUtils17.toList(keyNodes);
                if (nodes != null) {
                    list.addAll(nodes);
                }
            }
            // Example: ALL nodes a and b plus type node c give "a->b->c", each node formatted by
            // TrackFormatter; this put replaces any track_from the caller set.
            map.put("track_from", ListUtils17.joinToString(list, "->", null, null, new TrackFormatter(), 30));
            String resolve = SceneTextRegistry.INSTANCE.resolve(PanelPage.PAGE, key);
            // A caller-supplied panel_page wins, and an empty resolved text adds nothing;
            // panel_entrance below follows the same rule.
            if (!this.params.containsKey("panel_page") && resolve.length() > 0) {
                this.params.put("panel_page", resolve);
            }
            String resolve2 = SceneTextRegistry.INSTANCE.resolve(PanelPage.ENTRANCE, key);
            if (!this.params.containsKey("panel_entrance") && resolve2.length() > 0) {
                this.params.put("panel_entrance", resolve2);
            }
        }
        this.eventLogBuilder.putAllParams(this.params);
        this.eventLogBuilder.send();
    }
}

/*
 * Holds one component event: its name, JSON payload, tracking data and templates, local data
 * context, and an opaque extra object. Only valueProvider can be reassigned after construction.
 * DataSourceManager and PdpParamSource read it in getNodeParam to resolve slot values.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.EventParam;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * 组件事件
 */

public class ComponentEvent3 {
    public final String eventName;
    public final JsonObject eventData;
    public final TrackData trackData;
    public final Map<String, EventParam> trackTemplate;
    public final List<Map<String, EventParam>> trackTemplates;
    public final GodaV2DataContext localContext;
    public final Object extra;
    /**
     * The constructor does not set this field; until it is assigned, getNodeParam in both
     * parameter sources returns null for every slot.
     */
    public ValueProvider6 valueProvider;

    public List<Map<String, EventParam>> getTrackTemplates() {
        return this.trackTemplates;
    }

    public GodaV2DataContext getLocalContext() {
        return this.localContext;
    }

    public JsonObject getEventData() {
        return this.eventData;
    }

    public String getEventName() {
        return this.eventName;
    }

    public TrackData getTrackData() {
        return this.trackData;
    }

    public Map<String, EventParam> getTrackTemplate() {
        return this.trackTemplate;
    }

    public ComponentEvent3(String eventName, JsonObject eventData, TrackData trackData, Map<String, EventParam> trackTemplate, List<? extends Map<String, EventParam>> trackTemplates, GodaV2DataContext localContext, Object extra) {
        this.eventName = eventName;
        this.eventData = eventData;
        this.trackData = trackData;
        this.trackTemplate = trackTemplate;
        // The raw double cast stores a list of any Map subtype under the exact declared element
        // type; the caller's list object itself is kept and shared.
        this.trackTemplates = (List<Map<String, EventParam>>) (List) trackTemplates;
        this.localContext = localContext;
        this.extra = extra;
    }
}

/*
 * Effect enable/disable switch event that serializes itself to JSON for the generate and handle
 * stages, adding the mEffectEnable flag to event_info on top of the common fields from
 * SerializedEvent. Delivery JSON is not overridden, so a delivered switch event reports only the
 * common fields. Each method starts from buildBaseJson and returns null when that fails.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class EffectEnableSwitchEvent extends SerializedEvent {
    /**
     * Defaults to true, so a freshly created switch event means "enable" until a caller sets it.
     */
    public boolean effectEnabled = true;
    /**
     * Label used only by toString; it hides the parent's eventName field rather than replacing it.
     */
    public final String eventLabel = "TTLHEffectEnableSwitchEvent";

    /**
     * Rebuilds the generate JSON in full instead of calling super, so any change to the parent's
     * event_info layout must be copied here too.
     */
    @Override
    public final JSONObject toGenerateJson(int i) {
        JSONObject generateJson = buildBaseJson();
        // A null base means the base JSON could not be built, and that null is passed straight
        // back to the caller.
        if (generateJson != null) {
            try {
                // The int argument is the node mask that acts on the event, for example 4 gives
                // "EFFECT_NODE".
                generateJson.put("event_action_node", EventNodes.nodeMaskToString(i));
                generateJson.put("event_action_type", "event_generate");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("mEffectEnable", this.effectEnabled);
                jSONObject.put("event_type", this.eventType);
                String str = this.extraInfo;
                if (str != null) {
                    jSONObject.put("extraInfo", str);
                }
                generateJson.put("event_info", jSONObject);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return generateJson;
    }

    /**
     * Same layout as toGenerateJson, differing only in event_action_type, which is "event_handle".
     */
    @Override
    public final JSONObject toHandleJson(int i) {
        JSONObject handleJson = buildBaseJson();
        if (handleJson != null) {
            try {
                handleJson.put("event_action_node", EventNodes.nodeMaskToString(i));
                handleJson.put("event_action_type", "event_handle");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("mEffectEnable", this.effectEnabled);
                jSONObject.put("event_type", this.eventType);
                String str = this.extraInfo;
                if (str != null) {
                    jSONObject.put("extraInfo", str);
                }
                handleJson.put("event_info", jSONObject);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return handleJson;
    }

    /**
     * Shows the effect flag in place of extraInfo, which the parent's toString prints.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.eventLabel).append(" sequenceNumber:").append(this.sequenceNumber).append(" eventType:").append(this.eventType).append(" nodeMask:").append(EventNodes.nodeMaskToString(this.nodeMask)).append(" mEffectEnable:").append(this.effectEnabled));
    }

    /**
     * Normally created through EventNodes.createEvent, which supplies the next sequence number.
     */
    public EffectEnableSwitchEvent(int i, EventType13 eventType13, int i2) {
        super(i, eventType13, i2);
    }
}

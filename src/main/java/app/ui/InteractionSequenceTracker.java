/*
 * Counts distinct items played in a row with no interaction and fires a callback once sixteen have
 * built up. Each event is reduced to an item id. Play and live-show events add that id to a
 * concurrent set. A repeated id, or any listed interaction event, clears the set. The callback
 * receives the rule name and the id.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InteractionSequenceTracker implements InteractionTracker2 {
    public final ConcurrentHashSet<String> recentValues = new ConcurrentHashSet<>();
    public final Function2<String, String, Unit> onRuleTriggered;

    public InteractionSequenceTracker(RuleTriggerRefB onRuleTriggered) {
        this.onRuleTriggered = onRuleTriggered;
    }

    @Override
    public final void onEvent(DynamicFeatureEvent dynamicFeatureEvent) {

        String event = dynamicFeatureEvent.eventName;
        // Falls back through group_id, aweme_id, object_id, then room_id, keeping the first
        // non-empty value.
        String value = dynamicFeatureEvent.params.getValue("group_id");
        if (TextUtils.isEmpty(value)) {
            value = dynamicFeatureEvent.params.getValue("aweme_id");
        }
        if (TextUtils.isEmpty(value)) {
            value = dynamicFeatureEvent.params.getValue("object_id");
        }
        if (TextUtils.isEmpty(value)) {
            value = dynamicFeatureEvent.params.getValue("room_id");
        }

        // Stops only when the room_id fallback returns null; event names outside the switch are
        // ignored.
        if (value == null) {
            return;
        }

        switch (event) {
            case "video_play":
            case "livesdk_live_show":
                // A repeated item breaks the sequence
                if (!recentValues.add(value)) {
                    this.reset();
                    return;
                }

                // The set is not cleared after firing, so the 16th distinct item fires and so does
                // each further distinct one, until a repeat or an interaction resets it.
                if (recentValues.size() >= 16) {
                    onRuleTriggered.invoke("NoInteractionSequence", value);
                }
                break;
            case "share_video":
            case "like":
            case "dislike":
            case "favourite_video":
            case "click_comment_button":
            case "follow":
            case "report":
                this.reset();
                break;
        }
    }

    /**
     * Does nothing; this tracker ignores step resets.
     */
    @Override
    public final void onStepReset(int step, String value) {

    }

    @Override
    public final void reset() {
        recentValues.clear();
    }
}

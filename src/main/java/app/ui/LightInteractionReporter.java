/*
 * Singleton that turns show, click and legacy-usage calls into analytics events sent through
 * ServiceLocator15's analytics service, each carrying a parameter map built from key/value pairs.
 * The map-based methods read known keys out of a parameter map and delegate to the typed methods,
 * so both paths send the same event shape.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class LightInteractionReporter implements InteractionReporter {

    /**
     * Shared instance; DedupingLightInteractionReporter forwards its first-time shows, legacy
     * reports and all clicks to it.
     */
    public static final LightInteractionReporter INSTANCE = new LightInteractionReporter();

    @Override
    public void reportShow(
            String source,
            String enterFrom,
            String enterMethod,
            String position,
            String pushLabel,
            String activeStatusType,
            String interactionType) {
        // source is accepted but not put into the light_interaction_show parameters; the other six
        // values are sent under fixed keys.
        ServiceLocator15.INSTANCE.getAnalyticsService().sendEvent(
                "light_interaction_show",
                MapUtilsKt.mapOfPairs(
                        new Pair<>("enter_from", enterFrom),
                        new Pair<>("enter_method", enterMethod),
                        new Pair<>("position", position),
                        new Pair<>("push_label", pushLabel),
                        new Pair<>("interaction_type", interactionType),
                        new Pair<>("active_status_type", activeStatusType))
        );
    }

    @Override
    public void reportShowFromMap(
            String source,
            Map<String, String> params) {

        // Missing map keys become null through Map.get, and interactionType is fixed to send_a_hi.
        reportShow(
                source,
                params.get("enter_from"),
                params.get("enter_method"),
                params.get("position"),
                params.get("push_label"),
                params.get("active_status_type"),
                "send_a_hi"
        );
    }

    // Legacy usage tracker
    @Override
    public void reportLegacyUsage(String interactionType) {
        // Only the interaction type varies; msg_type and scene are the constant values sticker and
        // send.
        ServiceLocator15.INSTANCE.getAnalyticsService().sendEvent(
                "legacy_light_interaction_usage",
                MapUtilsKt.mapOfPairs(
                        new Pair<>("light_interaction_type", interactionType),
                        new Pair<>("msg_type", "sticker"),
                        new Pair<>("scene", "send")
                )
        );
    }

    @Override
    public void reportClick(
            String enterFrom,
            String enterMethod,
            String position,
            String pushLabel,
            String activeStatusType,
            String interactionType
    ) {
        // Sends the same six keys as reportShow under the light_interaction_click event name.
        ServiceLocator15.INSTANCE.getAnalyticsService().sendEvent(
                "light_interaction_click",
                MapUtilsKt.mapOfPairs(
                        new Pair<>("enter_from", enterFrom),
                        new Pair<>("enter_method", enterMethod),
                        new Pair<>("position", position),
                        new Pair<>("push_label", pushLabel),
                        new Pair<>("interaction_type", interactionType),
                        new Pair<>("active_status_type",
                                activeStatusType)));
    }

    @Override
    public void reportClickFromMap(
            String interactionType,
            Map<String, String> params) {
        // Unlike the deduping wrapper, this reads push_label from the map instead of passing null.
        reportClick(
                params.get("enter_from"),
                params.get("enter_method"),
                params.get("position"),
                params.get("push_label"),
                params.get("active_status_type"),
                interactionType
        );
    }
}

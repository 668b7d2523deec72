/*
 * Reports analytics for the duo creation popup, one event for its display and one for a click.
 * Both send the conversation id, a fixed enter_from of "chat" and the source's enter method to
 * EventReporter.trackEventAll.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.Map;

import kotlin.Pair;

public final class DuoPopupTracker {
    public static final int NONE = 0;

    public static void showCreationPopup(@NonNull String conversationId, @NonNull DuoEnterSource enterSource) {
        // prepare is called on every report, before the parameter map is built.
        DuoEventHelper.INSTANCE.prepare();
        Map<String, String> params = MapUtilsKt.mapOfPairs(
                new Pair<>("conversation_id", conversationId),
                new Pair<>("enter_from", "chat"),
                new Pair<>("enter_method", enterSource.getEnterMethod())
        );

        EventReporter.trackEventAll("show_sa_duo_creation_popup", params);
    }

    public static void logClickCreationPopup(
            @NonNull String conversationId,
            @NonNull DuoEnterSource enterSource,
            @NonNull String action
    ) {
        DuoEventHelper.INSTANCE.prepare();
        // The click event carries the same three keys plus action, passed through unchanged.
        Map<String, String> params = MapUtilsKt.mapOfPairs(
                new Pair<>("conversation_id", conversationId),
                new Pair<>("enter_from", "chat"),
                new Pair<>("enter_method", enterSource.getEnterMethod()),
                new Pair<>("action", action)
        );

        EventReporter.trackEventAll("click_sa_duo_creation_popup", params);
    }
}

/*
 * Builds one event with the given id and source 1, adds an optional index and level, then sends it
 * through the presenter if one is supplied.
 */
package app.ui;

import kotlin.Pair;

public final class EventReporter42 {
    public static final void sendEvent(String eventId, Integer level, BasePresenter4<?, ?> presenter, Pair<Integer, String> level_extra) {
        EventBuilder20 builder = new EventBuilder20();
        builder.id = eventId;
        builder.source = 1;
        {
            boolean z = false;
            if (level != null) {
                z = true;
            }
            if (z) {
                builder.index = level;
            }
        }

        {
            boolean z = false;

            // Only the pair's first element is used; a null pair or a null first element leaves
            // builder.level at its default.
            if (level_extra != null) {
                if (level_extra.getFirst() != null) {
                    z = true;
                }
                if (z) {
                    builder.level = ((Number) level_extra.getFirst()).intValue();
                }
            }
        }

        // With a null presenter the builder is never built and nothing is sent.
        if (presenter != null) {
            presenter.send(builder.build());
        }

    }
}

/*
 * Supplies empty, newly created parameter maps for the page and for any ability host. It returns
 * the shared default event sender as the session logger.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NoopSlashProvider implements PoiDetailParamsSource {
    @Override
    public final Map<String, String> getParams() {
        return new LinkedHashMap<>();
    }

    @Override
    public final SlashEventSink getSessionLogger() {
        // Each call reads the same lazily created tracker and casts it to SlashEventSender.
        return (SlashEventSender) ComponentTrackerHelper.defaultTrackerLazy.getValue();
    }

    @Override
    public final Map<String, String> getParamsFor(AbilityHost abilityHost) {
        return new LinkedHashMap<>();
    }
}

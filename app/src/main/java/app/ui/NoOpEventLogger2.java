/*
 * Implements EventLogger37 with empty bodies, so both logging calls discard their arguments and
 * never throw.
 */
package app.ui;

import org.json.JSONObject;

/**
 * Noop logger.
 */
public final class NoOpEventLogger2 implements EventLogger37 {
    @Override
    public final void logEvent(long msg, String scene, String logMainPart) {

    }

    @Override
    public final void logEventWithExtra(int logType, String label, String method, long contentId, JSONObject extra) {

    }
}

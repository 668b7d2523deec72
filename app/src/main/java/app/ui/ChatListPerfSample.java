/*
 * One measured run of a step: elapsed milliseconds plus insertion-ordered extra fields.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatListPerfSample {
    public final Map<String, Object> extras = new LinkedHashMap<>();
    public long durationMs;
}

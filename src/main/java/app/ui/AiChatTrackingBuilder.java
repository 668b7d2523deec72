/*
 * Collector for tracking fields. Each builder gets a freshly generated session id, an empty page
 * name, source, entrance and extras, and null optional fields.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

public final class AiChatTrackingBuilder {
    public final String sessionId = CreativeIds.generateUuid();
    public final String pageName = "";
    public String source = "";
    public String entrance = "";
    public final Map<String, String> extras = Collections.emptyMap();
    public Integer maxLines;
    public String title;
    public String description;

    public AiChatTrackingBuilder() {
    }
}

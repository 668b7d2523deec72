/*
 * Exposes a session's author id, group id, id string and extra log data.
 */
package app.ui;

import java.util.Map;

public interface RichSessionInfo {
    String getAuthorId();

    String getGroupId();

    Map<String, Object> getOriginLogExtra();

    String getSessionIdStr();
}

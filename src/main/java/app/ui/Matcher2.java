/*
 * Contract for fetching organizations by two strings and for exposing maps of request parameters
 * and tracking data.
 */
package app.ui;

import java.util.Map;

public interface Matcher2 {
    MatchResult4 fetchOrganizations(String str, String str2);

    Map<String, Object> getRequestParams();

    Map<String, Object> getEventTracking();
}

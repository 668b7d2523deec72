/*
 * Supplies a string map of tracking parameters and can reset them.
 */
package app.ui;

import java.util.Map;

public interface InspirationTrackParams {
    Map<String, String> getParams();

    void reset();
}

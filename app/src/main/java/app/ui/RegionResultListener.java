/*
 * Receives an int, a string and PopupProbability values keyed by string.
 */
package app.ui;

import java.util.Map;

public interface RegionResultListener {
    void onRegionResult(int i, String str, Map<String, PopupProbability> map);
}

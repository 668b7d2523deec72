/*
 * Callback keyed by link id, told when that mic is removed or when its info map changes.
 */
package app.ui;

import java.util.Map;

public interface MicStateCallback2 {
    void onMicRemoved(String linkId);

    void onMicUpdated(String linkId, Map<String, String> updatedMicInfo);
}

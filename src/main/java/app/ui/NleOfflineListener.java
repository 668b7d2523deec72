/*
 * Callback contract for offline template automation: completion, per-event results, and step
 * reporting with a message.
 */
package app.ui;

import com.ss.android.ugc.aweme.offline.nletemplate.AutomationResult;

public interface NleOfflineListener<T> {
    void onAutomationDone(AutomationResult result);

    void onAutomationResult(AlbumEventType eventType, AutomationResult result);

    void reportStep(String step, String message);
}

/*
 * Reacts to a session update by running one common A/B-test fetch request through a task queue,
 * unless the request class's skipFetch flag is set. The background and state callbacks do nothing.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonRequest;

public final class AbTestFetchCallback implements AppLogSessionListener {
    @Override
    public final void onAppBackground(boolean z) {
    }

    @Override
    public final void onStateChanged(boolean z) {
    }

    @Override
    public final void onSessionUpdated(String str, String str2) {
        // The record check is taken before any work, so both the skip path and the fetch path
        // flush the method-ID record when it is enabled.
        boolean shouldRecord = MethodIDManager.shouldRecord(196615);
        if (FetchABTestCommonRequest.skipFetch) {
            if (shouldRecord) {
                MethodIDManager.flush();
                return;
            }
            return;
        }
        ABSettingsTaskQueue aBSettingsTaskQueue = new ABSettingsTaskQueue();
        aBSettingsTaskQueue.add(new FetchABTestCommonRequest(0));
        aBSettingsTaskQueue.run();
        // Clears the shared pending request only after the queue has run.
        FetchABTestCommonRequest.pendingRequest = null;
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }
}

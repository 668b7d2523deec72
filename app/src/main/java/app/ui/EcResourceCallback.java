/*
 * Callback contract for a resource loading run. It reports progress and the outcome of each image
 * fetch, offers a suspending wait before work proceeds, and ends with either completion or a
 * failure summary of total, finished and failed counts.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.json.JSONObject;

public interface EcResourceCallback {

    void onProgress(int progress);

    Object waitForReady(Continuation<? super Unit> continuation);

    void onComplete();

    void onFetchFinished(long duration, String imageUrl, String localPath, boolean fromCache);

    void onEvent(String eventName, JSONObject extraInfo);

    void onFailure(int totalCount, int finishedCount, int failedCount, String msg);

    /**
     * This interface constant refers to the holder object, not to a callback; the callback itself
     * sits in the holder's static field.
     */
    ResourceCallbackHolder DEFAULT = ResourceCallbackHolder.INSTANCE;
}

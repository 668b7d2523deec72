/*
 * Router open callback for the phone-collection page. On success it registers a
 * CollectMobileAuthCallback for the step and the flow callback in the fragment's pending map,
 * keyed by the step key. onOpen and onEmpty hand off to OpenResultHelper. Fail, missed, matched,
 * intercept and action-result events are ignored, so a failed open never reaches the flow callback
 * through this class.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTFragment;

public final class CollectMobileTtCallback implements OpenResultCallback {
    public final FlowResultCallback callback;
    public final CollectMobileFromTtStep sessionTask;

    @Override // com.bytedance.router.OpenResultCallback
    public final void onOpen(Intent intent) {
        OpenResultHelper.handleOpen(this, intent);
    }

    @Override // com.bytedance.router.OpenResultCallback
    public final void onEmpty() {
        OpenResultHelper.handleEmpty(this);
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onFail(String str, String str2) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onMissed(String str) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onMatched(String str) {
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onIntercept(String str) {
    }

    public CollectMobileTtCallback(CollectMobileFromTtStep collectMobileFromTtStep, FlowResultCallback flowResultCallback) {
        this.sessionTask = collectMobileFromTtStep;
        this.callback = flowResultCallback;
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onSuccess(Intent intent) {
        // The opened page reports its result through the callback registered under the session key
        CollectMobileFromTTFragment.Companion.getClass();
        // A new CollectMobileAuthCallback is created for each success. It ties this step and the
        // flow callback together, so the page's later result also records the reporting activity
        // on the step.
        CollectMobileFromTTFragment.pendingCallbacks.put(this.sessionTask.key, new CollectMobileAuthCallback(this.sessionTask, this.callback));
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onActionResult(Object result) {
    }
}

/*
 * Router open callback for the phone-number page of a CollectMobileTask. On success it stores a
 * PhoneNumberResultCallback wrapping the flow callback in PhoneNumberFragment's pending map, under
 * the task key. onOpen and onEmpty hand off to OpenResultHelper. The other router events are
 * ignored, so a failed or missed open reaches the flow callback through no path in this class.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment;

public final class PhoneNumberOpenCallback implements OpenResultCallback {
    public final FlowResultCallback callback;
    public final CollectMobileTask sessionTask;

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

    public PhoneNumberOpenCallback(CollectMobileTask collectMobileTask, FlowResultCallback flowResultCallback) {
        this.sessionTask = collectMobileTask;
        this.callback = flowResultCallback;
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onSuccess(Intent intent) {
        // The opened page reports its result through the callback registered under the task key
        PhoneNumberFragment.eventTracker.getClass();
        // Only the flow callback is wrapped; the task is not passed on, so unlike the
        // collect-mobile-from-TT path, no activity reference is written back to it.
        PhoneNumberFragment.pendingCallbacks.put(this.sessionTask.key, new PhoneNumberResultCallback(this.callback));
    }

    @Override // com.bytedance.router.OpenResultCallback
    public void onActionResult(Object result) {
    }
}

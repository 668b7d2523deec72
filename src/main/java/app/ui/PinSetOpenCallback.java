/*
 * Router open callback for the PIN-set route. When the open succeeds, it wraps the held
 * three-argument callback in a ThreeArgCallbackAdapter and stores it in PinSetFragment's static
 * pinSetCallback field, replacing any earlier value. Empty and open notifications are passed to
 * OpenResultHelper, and the other notifications are ignored.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetFragment;

import kotlin.Unit;

public final class PinSetOpenCallback implements OpenResultCallback {
    public final ThreeArgCallback<ConfirmAction3, HostActivity, String, Unit> callback;

    public PinSetOpenCallback(ThreeArgCallback<? super ConfirmAction3, ? super HostActivity, ? super String, Unit> threeArgCallback) {
        // The wildcard-typed argument is cast to the exact generic type. This changes only the
        // compile-time view, not the object.
        this.callback = (ThreeArgCallback<ConfirmAction3, HostActivity, String, Unit>) threeArgCallback;
    }

    @Override
    public final void onActionResult(Object obj) {
    }

    @Override
    public final void onEmpty() {
        OpenResultHelper.handleEmpty(this);
    }

    @Override
    public final void onFail(String str, String str2) {
    }

    @Override
    public final void onIntercept(String str) {
    }

    @Override
    public final void onMatched(String str) {
    }

    @Override
    public final void onMissed(String str) {
    }

    @Override
    public final void onOpen(Intent intent) {
        OpenResultHelper.handleOpen(this, intent);
    }

    @Override
    public final void onSuccess(Intent intent) {
        // static read of the page id; the value itself is not used
        String pageId = PinSetFragment._pnsPageId;
        PinSetFragment.pinSetCallback = new ThreeArgCallbackAdapter(this.callback);
    }
}

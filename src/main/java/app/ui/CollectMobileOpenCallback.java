/*
 * Router open callback that, when a route open succeeds, registers a CollectMobileResultCallback
 * for the held assem in PhoneNumberFragment's static resultCallbacks map. The map key is the
 * errorMsg value from the assem's args. Empty and open notifications are passed to
 * OpenResultHelper, and fail, intercept, match, miss and action-result notifications are ignored.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OpenResultCallback;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem;

public final class CollectMobileOpenCallback implements OpenResultCallback {
    public final CollectMobileFromTTAssem assem;

    public CollectMobileOpenCallback(CollectMobileFromTTAssem collectMobileFromTTAssem) {
        this.assem = collectMobileFromTTAssem;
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
        // The key is the same args field that CollectMobileResultCallback uses to find its
        // EventSink, so both registries use one key per assem.
        String str = this.assem.getArgs().errorMsg;
        CollectMobileResultCallback collectMobileResultCallback = new CollectMobileResultCallback(this.assem);
        PhoneNumberFragment.resultCallbacks.put(str, collectMobileResultCallback);
    }
}

/*
 * Lets a LinkResultCallback typed to CancelApplyResult act as a LinkCoreCallback. Success data and
 * errors pass through unchanged, and a null wrapped callback makes both events do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class CancelApplyCallback implements LinkCoreCallback {
    public final LinkResultCallback<CancelApplyResult> callback;

    public CancelApplyCallback(LinkResultCallback<CancelApplyResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // CancelApplyResult or the callback fails when it reads it.
        LinkResultCallback<CancelApplyResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<CancelApplyResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}

/*
 * Lets a LinkResultCallback typed to ApplyResult act as a LinkCoreCallback. It forwards success
 * data and errors unchanged and ignores both if the wrapped callback is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LinkApplyCallback implements LinkCoreCallback {
    public final LinkResultCallback<ApplyResult> callback;

    public LinkApplyCallback(LinkResultCallback<ApplyResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be an
        // ApplyResult when the callback uses it.
        LinkResultCallback<ApplyResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<ApplyResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}

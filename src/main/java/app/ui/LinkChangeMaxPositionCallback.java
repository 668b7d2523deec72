/*
 * Lets a LinkResultCallback typed to ChangeMaxPositionResult act as a LinkCoreCallback. Success
 * data and errors pass through unchanged, and a null wrapped callback makes both events do
 * nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LinkChangeMaxPositionCallback implements LinkCoreCallback {
    public final LinkResultCallback<ChangeMaxPositionResult> callback;

    public LinkChangeMaxPositionCallback(
            LinkResultCallback<ChangeMaxPositionResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // ChangeMaxPositionResult when the callback reads it.
        LinkResultCallback<ChangeMaxPositionResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<ChangeMaxPositionResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}

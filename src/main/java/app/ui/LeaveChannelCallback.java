/*
 * Lets a LinkResultCallback typed to LeaveChannelResult act as a LinkCoreCallback. Success data
 * and errors pass through unchanged, and a null wrapped callback makes both events no-ops.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LeaveChannelCallback implements LinkCoreCallback {
    public final LinkResultCallback<LeaveChannelResult> callback;

    public LeaveChannelCallback(LinkResultCallback<LeaveChannelResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw cast below skips the generic check, so the payload must already be a
        // LeaveChannelResult when the callback reads it.
        LinkResultCallback<LeaveChannelResult> callback = this.callback;
        if (callback != null) {
            ((LinkResultCallback) callback).onSuccess(data);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable throwable) {
        LinkResultCallback<LeaveChannelResult> callback = this.callback;
        if (callback != null) {
            callback.onError(error, throwable);
        }
    }
}

/*
 * Completes a permit request. On success the manager first handles the captured apply data with a
 * false flag, and then the result is forwarded; errors are only forwarded.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult;

public final class PermitCallback implements LinkCoreCallback {
    public final JoinResultCallback<PermitResult> callback;
    public final PermitApplyData data;
    public final LinkMicManager manager;

    @Override
    public final void onResult(Object permitResult) {
        // Runs before onSuccess, so the caller is notified only after the manager has handled the
        // apply data.
        this.manager.handlePermitApply(this.data, false);
        JoinResultCallback<PermitResult> resultCallback = this.callback;
        if (resultCallback != null) {
            ((JoinResultCallback) resultCallback).onSuccess(permitResult);
        }
    }

    @Override
    public final void onError(LinkCoreError linkCoreError, Throwable th) {
        JoinResultCallback<PermitResult> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(linkCoreError, th);
        }
    }

    public PermitCallback(LinkMicManager manager2, PermitApplyData permitApplyData, JoinResultCallback<PermitResult> resultCallback) {
        this.manager = manager2;
        this.data = permitApplyData;
        this.callback = resultCallback;
    }
}

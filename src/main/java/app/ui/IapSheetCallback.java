/*
 * Maps the IAP debug panel's three user outcomes onto the controller's result callback, then
 * dismisses the panel fragment. Confirming success sends onConfirm. Closing the panel and
 * cancelling the confirmation both send onDismiss, so the callback cannot tell those two apart.
 * Every path dismisses, even when no callback is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAPDebugFragment;

public final class IapSheetCallback implements DebugSelectCallback {
    public final IapMockDebugController controller;
    public final MinisIAPDebugFragment fragment;

    /**
     * Binds the controller owning the sheet and callback to the debug fragment this object
     * dismisses.
     */
    public IapSheetCallback(IapMockDebugController iapMockDebugController, MinisIAPDebugFragment minisIAPDebugFragment) {
        controller = iapMockDebugController;
        fragment = minisIAPDebugFragment;
    }

    @Override
    public void onUserConfirmSelectSuccess() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserConfirmSelectSuccess, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        // The callback is read at event time, so one assigned after the sheet opened still
        // receives the result.
        MockDebugErrorCallback mockDebugErrorCallback = controller.resultCallback;
        if (mockDebugErrorCallback != null) {
            mockDebugErrorCallback.onConfirm();
        }
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserClosePanel() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserClosePanel, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        MockDebugErrorCallback mockDebugErrorCallback = controller.resultCallback;
        if (mockDebugErrorCallback != null) {
            mockDebugErrorCallback.onDismiss();
        }
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserConfirmSelectCancel() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserConfirmSelectCancel, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        MockDebugErrorCallback mockDebugErrorCallback = controller.resultCallback;
        if (mockDebugErrorCallback != null) {
            mockDebugErrorCallback.onDismiss();
        }
        controller.dismissSheet(fragment);
    }
}

/*
 * Maps the IAA debug panel's three user outcomes onto the controller's result listener, then
 * dismisses the panel fragment. Confirming success sends onConfirm. Closing the panel and
 * cancelling the confirmation both send onDismiss, so the listener cannot tell those two apart.
 * Every path dismisses, even when no listener is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugFragment;

public final class IaaSheetCallback implements DebugSelectCallback {
    public final IaaMockDebugController controller;
    public final MinisIAADebugFragment fragment;

    /**
     * Binds the controller owning the sheet and listener to the debug fragment this callback
     * dismisses.
     */
    public IaaSheetCallback(IaaMockDebugController iaaMockDebugController, MinisIAADebugFragment minisIAADebugFragment) {
        controller = iaaMockDebugController;
        fragment = minisIAADebugFragment;
    }

    @Override
    public void onUserConfirmSelectSuccess() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserConfirmSelectSuccess, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        // The listener is read at event time, so one assigned after the sheet opened still
        // receives the result.
        MockDebugErrorListener mockDebugErrorListener = controller.resultCallback;
        if (mockDebugErrorListener != null) {
            mockDebugErrorListener.onConfirm();
        }
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserClosePanel() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserClosePanel, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        MockDebugErrorListener mockDebugErrorListener = controller.resultCallback;
        if (mockDebugErrorListener != null) {
            mockDebugErrorListener.onDismiss();
        }
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserConfirmSelectCancel() {
        StringBuilder sb = StringBuilderCache.obtain().append("showSheet, onUserConfirmSelectCancel, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        MockDebugErrorListener mockDebugErrorListener = controller.resultCallback;
        if (mockDebugErrorListener != null) {
            mockDebugErrorListener.onDismiss();
        }
        controller.dismissSheet(fragment);
    }
}

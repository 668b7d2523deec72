/*
 * Routes the IAA error-selection sheet's user actions back to its controller. Back only steps the
 * shared sheet back. Close and submit first notify the controller's result listener, if set, then
 * dismiss the fragment, which also clears the controller's sheet reference.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugErrorFragment;

public final class IaaErrorSelectCallback implements ErrorPresenter {
    public final IaaMockDebugController controller;
    public final MinisIAADebugErrorFragment fragment;

    /**
     * Holds the controller whose sheet and result listener it reads, and the error fragment it
     * dismisses.
     */
    public IaaErrorSelectCallback(IaaMockDebugController iaaMockDebugController, MinisIAADebugErrorFragment minisIAADebugErrorFragment) {
        controller = iaaMockDebugController;
        fragment = minisIAADebugErrorFragment;
    }

    @Override
    public void onUserBack() {
        StringBuilder sb = StringBuilderCache.obtain().append("transitionErrorSelectSheet, onUserBack, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        // Back press leaves the listener unnotified and the sheet reference intact; with no sheet
        // it does nothing.
        TuxSheet tuxSheet = controller.sheet;
        if (tuxSheet != null) {
            tuxSheet.handleBackPress();
        }
    }

    @Override
    public void onUserClose() {
        StringBuilder sb = StringBuilderCache.obtain().append("transitionErrorSelectSheet, onUserClose, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        // A null listener is skipped, but the fragment is still dismissed.
        MockDebugErrorListener mockDebugErrorListener = controller.resultCallback;
        if (mockDebugErrorListener != null) {
            mockDebugErrorListener.onDismiss();
        }
        controller.dismissSheet(fragment);
    }

    @Override
    public void onUserSubmit(M10nMockDebugErrorInfo m10nMockDebugErrorInfo) {
        StringBuilder sb = StringBuilderCache.obtain().append("transitionErrorSelectSheet, onUserSubmit, selectResultCallback:");
        sb.append(controller.resultCallback);
        StringBuilderCache.release(sb);
        // The submitted error info is forwarded as is, before the sheet reference is cleared.
        MockDebugErrorListener mockDebugErrorListener = controller.resultCallback;
        if (mockDebugErrorListener != null) {
            mockDebugErrorListener.onSubmit(m10nMockDebugErrorInfo);
        }
        controller.dismissSheet(fragment);
    }
}

/*
 * Callback for dismiss, error and close events; the error event carries mock debug error info.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public interface MockDebugErrorCallback {

    void onDismiss();

    void onError(M10nMockDebugErrorInfo errorInfo);

    void onClose();
}

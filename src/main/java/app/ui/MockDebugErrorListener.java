/*
 * Listener with the same three dismiss, error and close methods as MockDebugErrorCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public interface MockDebugErrorListener {
    void onDismiss();

    void onError(M10nMockDebugErrorInfo errorInfo);

    void onClose();
}

/*
 * Callback pair for a QR group chat panel: one call when its layout is ready, one when it is
 * dismissed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.QRCodeGroupChatLayout;

public interface QrPanelCallback {
    void onLayoutReady(QRCodeGroupChatLayout layout);

    void onPanelDismissed();
}

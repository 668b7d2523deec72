/*
 * View callback that receives either loaded anchor panel settings together with a version number,
 * or the error that stopped loading.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public interface AnchorPanelSettingsCallback extends GuestView {
    void onSettingsError(Throwable exception);

    void onSettingsLoaded(MultiLiveAnchorPanelSettings settings, int version);
}

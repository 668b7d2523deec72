/*
 * Handles a successful panel settings update. It reports the request duration since startTime,
 * then, for destination type 2, copies the revenue share setting and its version from the response
 * into the settings object. It then passes that same object to the optional callback. Everything
 * runs between trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.chatroom.model.multilive.UpdateRoomLayoutSettings;
import com.bytedance.android.livesdk.chatroom.model.multilive.UpdateSettingResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelSettingsUpdateCallback<T> implements Consumer2 {

    public final MultiLiveAnchorPanelSettings settings;

    public final int settingType;

    public final long startTime;

    public final String roomId;

    public final Function1<MultiLiveAnchorPanelSettings, Unit> callback;

    /**
     * destinationType is stored as settingType; only 2 changes the settings in accept, and other
     * values only report and call back.
     */
    public PanelSettingsUpdateCallback(final long startTime, final String roomId, final int destinationType, final MultiLiveAnchorPanelSettings settings, final Function1<? super MultiLiveAnchorPanelSettings, Unit> callback) {
        this.startTime = startTime;
        this.roomId = roomId;
        this.settingType = destinationType;
        this.settings = settings;
        this.callback = (Function1<MultiLiveAnchorPanelSettings, Unit>) callback;
    }

    @Override
    public final void accept(final Object response) {
        TraceLogger.begin(
                "MultiLiveSettingPresenter$Companion@15c9.updatePanelSettings$3");
        BaseResponse baseResponse = (BaseResponse) response;
        LinkmicPerfReporter.reportDuration(
                Clock.now() - this.startTime, "update_setting", baseResponse.extra, this.roomId);
        if (this.settingType == 2) {
            UpdateSettingResponse.SettingMessage settingMessage;
            UpdateRoomLayoutSettings updateRoomLayoutSettings = (UpdateRoomLayoutSettings) baseResponse.data;
            if (updateRoomLayoutSettings != null) {
                settingMessage = updateRoomLayoutSettings.settingMessage;
            } else {
                settingMessage = null;
            }
            // Example: a message with a share setting and version 3 sets both fields, while
            // missing data or a missing message sets the version to 0 and keeps the previous
            // revenue share.
            if (settingMessage != null) {
                this.settings.revenueShare = settingMessage.shareRevenueSetting;
                this.settings.multiGuestShareRevenueInfoVersion = settingMessage.shareRevenueSettingVersion;
            } else {
                this.settings.multiGuestShareRevenueInfoVersion = 0L;
            }
        }
        // The callback receives the settings instance given to the constructor, changed in place,
        // and is skipped when null.
        Function1<MultiLiveAnchorPanelSettings, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.settings);
        }
        TraceLogger.end(
                "MultiLiveSettingPresenter$Companion@15c9.updatePanelSettings$3");
    }
}

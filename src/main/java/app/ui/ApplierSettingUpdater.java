/*
 * A callback that runs when an applier-setting update emits. It may notify the presenter's
 * settings callback with the requested settings, and it always persists the updated settings. All
 * five fields are fixed at construction, so each instance serves one request.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public final class ApplierSettingUpdater<T> implements Consumer {
    public final MultiLiveAnchorPanelSettings requestSettings;
    /**
     * This value is compared with requestSettings.applierSortSetting; a mismatch skips the
     * notification but not the save.
     */
    public final int expectedSortSetting;
    public final LiveAnchorPanelPresenter presenter;
    public final int settingType;
    public final MultiLiveAnchorPanelSettings updatedSettings;

    public ApplierSettingUpdater(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings, int i, LiveAnchorPanelPresenter liveAnchorPanelPresenter, int i2, MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2) {
        this.requestSettings = multiLiveAnchorPanelSettings;
        this.expectedSortSetting = i;
        this.presenter = liveAnchorPanelPresenter;
        this.settingType = i2;
        this.updatedSettings = multiLiveAnchorPanelSettings2;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored, so only the captured fields drive the work, which runs
        // between a matching begin and end trace pair.
        TraceLogger.begin("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$1");
        MultiLiveAnchorPanelSettings settings = this.requestSettings;
        if (settings.applierSortSetting == this.expectedSortSetting) {
            this.presenter.settingsCallback.onSettingsLoaded(settings, this.settingType);
        }
        // Runs whatever the result of the sort check, passing updatedSettings together with the
        // shared data holder's current anchor panel settings under the "anchor_manage_panel" tag.
        AnchorPanelSettingsSaver.INSTANCE.save(this.updatedSettings, LinkInRoomDataHolder.getInstance().anchorPanelSettings, "anchor_manage_panel");
        TraceLogger.end("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$1");
    }
}

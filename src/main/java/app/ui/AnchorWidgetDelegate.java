/*
 * Adapts ShowSettingsCallback events for a LiveShowAnchorWidget. onShowConfig, onStatus and
 * onShowUpdate pass straight to the widget's settingsCallback. onAction can instead set show
 * status 2 for a playbook show, and onShowStart reports the config through the callback given at
 * construction, then sets status 1. onOpen and onMessage do nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.ShowConfig;

public final class AnchorWidgetDelegate implements ShowSettingsCallback {
    public final LiveShowAnchorWidget widget;
    public final ResultCallback68<ShowConfig> resultCallback;

    /**
     * Falls back to the widget's own onAction when the data channel, show info or playbook id is
     * null, or when the id is not a playbook. Only a playbook id sets status 2 instead.
     */
    @Override
    public final void onAction() {
        DataChannel dc = widget.dataChannel;
        if (dc != null) {
            ShowInfo2 showInfo = widget.getShowInfo(dc);
            if (showInfo != null) {
                String playbookId = showInfo.playbookId;
                if (playbookId != null) {
                    if (!PlaybookUtils3.isPlaybook(playbookId)) {
                        widget.settingsCallback.onAction();
                        return;
                    }

                    widget.setShowStatus(2);
                    return;
                }
            }
        }

        widget.settingsCallback.onAction();
    }

    @Override
    public final void onShowConfig(ShowConfig config) {
        widget.settingsCallback.onShowConfig(config);
    }

    @Override
    public final void onStatus(int status) {
        widget.settingsCallback.onStatus(status);
    }

    /**
     * Success is reported before status 1 is set, so the callback runs first.
     */
    @Override
    public final void onShowStart(ShowConfig config) {
        resultCallback.onSuccess(config);
        widget.setShowStatus(1);
    }

    @Override
    public final void onShowUpdate(ShowConfig config) {
        widget.settingsCallback.onShowUpdate(config);
    }

    /**
     * The cast to ResultCallback68 is checked at runtime, so a callback that does not implement it
     * fails here with ClassCastException.
     */
    public AnchorWidgetDelegate(LiveShowAnchorWidget widget, BgStateCallback callback) {
        this.widget = widget;
        this.resultCallback = (ResultCallback68<ShowConfig>) (ResultCallback68) callback;
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onMessage(String message) {
    }
}

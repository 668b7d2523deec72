/*
 * Routes effect panel events to the data channel and UI of BeautySwitchPanel. A click publishes
 * the effect as an OnLiveEffectSelectedEvent, asks the EnhanceChannel component's state callback
 * to refresh, and posts BeautyEvent when the beauty switch experiment is on. Download completion
 * goes back to the panel, and turning face retouch off shows an error toast.
 */
package app.ui;

import com.bytedance.android.live.effect.OnLiveEffectSelectedEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting;
import com.bytedance.android.livesdk.model.EnhanceChannel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectPanelListener implements EffectSelectCallback {
    public final BeautySwitchPanel panel;

    public EffectPanelListener(BeautySwitchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEffectClicked(int position, LiveEffect effect) {
        DataChannel dataChannel = this.panel.dataChannel;
        if (dataChannel != null) {
            dataChannel.Py0(OnLiveEffectSelectedEvent.class, effect);
        }
        // Each step is skipped on its own when the channel, component or callback is null.
        DataChannel channel = this.panel.dataChannel;
        if (channel != null) {
            ShowInfo2 info = ComponentLookup.getComponent(channel, EnhanceChannel.class);
            if (info != null) {
                BgStateCallback bgStateCallback = info.getStateCallback();
                if (bgStateCallback != null) {
                    bgStateCallback.refresh();
                }
            }
        }
        // The experiment check does not depend on the channel, so BeautyEvent is posted even when
        // no channel is set.
        if (LiveBeautySwitchSetting.INSTANCE.inExperiment()) {
            MainThreadHandler.post((Runnable) BeautyEvent.INSTANCE);
        }
    }

    @Override
    public void onDownloadFinished() {
        this.panel.onDownloadFinished();
    }

    @Override
    public void onFaceRetouchOff() {
        ToastParams toast = new ToastParams();
        toast.resId = R.string.v8d;
        toast.isError = true;
        toast.dataChannel = this.panel.dataChannel;
        toast.eventTag = "ttlive_faceRetouchToggle_enhanceBeautifyPanel_faceRetouchOffToast";
        ToastUtils.show(toast);
    }
}

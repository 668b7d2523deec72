/*
 * Toolbar behavior for the music button. It reports whether the button is available, opens the
 * music panel on click, and on load observes the enhanced BGM red dot and dims the button. onLoad
 * stores the DataChannel that isAvailable and onClick read, so onLoad must run before either of
 * them.
 */
package app.ui;

import app.callbacks.ChannelObjectCallback;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel;
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBGMSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveBgmRedDotHolder extends ToolbarBehavior {
    public DataChannel channel;
    public final DialogHolder3 dialogHolder;

    public LiveBgmRedDotHolder(DialogHolder3 dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    /**
     * Available only while the BGM switch is off, the live status channel is not TRUE, and the
     * product number is absent or zero.
     */
    @Override
    public final boolean isAvailable() {
        Integer num = (Integer) channel.get(TtlsLiveProductNumber.class);
        EffectMessageHandler.getVoiceEffectHelper();
        return !BgmSwitchHelper.isEnabled() && !Boolean.TRUE.equals(channel.get(ECLiveStatusChangeChannel.class)) && (num == null || num.intValue() == 0);
    }

    @Override
    public final void onClick(View view) {
        VideoWidget.showMusicPanel(channel, dialogHolder, true);
    }

    @Override
    public final void onLoad(ToolbarView toolbarView, DataChannel dataChannel) {
        boolean z;
        boolean z2;
        super.onLoad(toolbarView, dataChannel);
        View view = null;
        this.channel = dataChannel;
        LiveBGMSetting liveBGMSetting = LiveBGMSetting.INSTANCE;
        // Only BGM upgrade V1 or V3 observe the red dot. The view passed to observeRedDot stays
        // null when the MUSIC item has no view on this channel.
        if (liveBGMSetting.inLiveBGMUpgradeV1() || liveBGMSetting.inLiveBGMUpgradeV3()) {
            View view2 = ToolbarItem2.MUSIC.getView(dataChannel);
            if (view2 != null) {
                view = view2.findViewById(R.id.xhj);
            }
            RedDotType u = RedDotType.LIVE_BROADCAST_ENHANCE_BGM;
            RedDotExtensionKt.observeRedDot(view, dataChannel.lifecycleOwner, null, u, new ChannelObjectCallback(dataChannel, 60));
        }
        Boolean liveStatus = (Boolean) dataChannel.get(ECLiveStatusChangeChannel.class);
        Integer num = (Integer) dataChannel.get(TtlsLiveProductNumber.class);
        EffectMessageHandler.getVoiceEffectHelper();
        // Example: with the switch off and a product number of 2, z is true, so the button is
        // dimmed whatever the live status is.
        if (BgmSwitchHelper.isEnabled() || (num != null && num.intValue() > 0)) {
            z = true;
        } else {
            z = false;
        }
        // The dimming conditions mirror the ones isAvailable rejects, so a button that is not
        // available is shown faded.
        if (z || (liveStatus != null && liveStatus.booleanValue())) {
            z2 = true;
        } else {
            z2 = false;
        }
        // When none of these conditions hold, the button keeps full alpha unless karaoke mode is
        // applied.
        if (!z2) {
            if (!ModeRegistry.isApplied(ApplyStatus4.KARAOKE)) {
                return;
            }
        }
        // Fades the toolbar view from full alpha to 0.4 over 100 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(toolbarView.getView(), View.ALPHA, 1.0f, 0.4f);
        ofFloat.setDuration(100L);
        ofFloat.start();
    }
}

/*
 * Listener that applies a DSL layout result and forwards it with SEI app data to the RTC callback.
 * When the link context is not enabled, it first asks the audience-side listener from the data
 * channel to refresh its parent view. It then applies the layout, passes the result to
 * handleDslSei and records the SEI data as the host's lastSeiAppData.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DslLayoutSeiHandler implements DslLayoutListener {
    public final AdjustHost manager;
    public final LinkMicRtcCallback rtcCallback;
    public final LinkMicSeiData seiData;

    public DslLayoutSeiHandler(AdjustHost host, LinkMicRtcCallback callback, LinkMicSeiData seiData) {
        this.manager = host;
        this.rtcCallback = callback;
        this.seiData = seiData;
    }

    @Override
    public final void onDslLayout(DslLayout result) {
        // Only the disabled case notifies the audience listener; a missing data channel or
        // listener just skips this step.
        if (!this.manager.linkContext.enabled) {
            DataChannel dataChannel = this.manager.linkContext.linkSession.getDataChannel();
            if (dataChannel != null) {
                MultiGuestEventListener4 multiGuestEventListener4 = (MultiGuestEventListener4) dataChannel.cd0(AudienceState.class);
                if (multiGuestEventListener4 != null) {
                    multiGuestEventListener4.onParentViewUpdated();
                }
            }
        }
        this.manager.applyDslLayout(result);
        // seiData is cast to SeiAppData here and again below, so data of any other type throws
        // ClassCastException.
        this.rtcCallback.handleDslSei(result, (SeiAppData) this.seiData);
        // lastSeiAppData is updated only after the RTC callback returns, so the callback still
        // sees the previous value on the host.
        this.manager.lastSeiAppData = (SeiAppData) this.seiData;
    }
}

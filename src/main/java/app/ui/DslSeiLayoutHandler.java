/*
 * Listener that applies a DSL layout, hands the result and link-mic SEI data to the RTC callback's
 * handleSeiData, and then stores that data as the host's lastSeiData.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;

public final class DslSeiLayoutHandler implements DslLayoutListener {
    public final AdjustHost manager;
    public final LinkMicRtcCallback rtcCallback;
    public final LinkMicSeiData seiData;

    public DslSeiLayoutHandler(AdjustHost host, LinkMicRtcCallback callback, LinkMicSeiData data) {
        this.manager = host;
        this.rtcCallback = callback;
        this.seiData = data;
    }

    @Override
    public final void onDslLayout(DslLayout result) {
        this.manager.applyDslLayout(result);
        this.rtcCallback.handleSeiData(result, this.seiData);
        // Stored last, so code reading lastSeiData during the callback sees the value from before
        // this layout.
        this.manager.lastSeiData = this.seiData;
    }
}

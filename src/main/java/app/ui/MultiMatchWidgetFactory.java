/*
 * Creates a multi-match anchor widget on the given view and wires in the window manager. When
 * direct match is enabled, it also sets the data channel and starts the match engine.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager;
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiMatchWidgetFactory {
    public static MultiMatchAnchorWidget createWidget(View view, MultiCoHostWindowManager multiCoHostWindowManager, DataChannel dataChannel) {
        // Flags widget creation on the tracker before the widget exists; the log line identifies
        // the data channel by its hash code.
        MatchTracker.INSTANCE.setWidgetCreated(true);
        Logger.info("MultiMatchWidget",
                StringBuilderPool.release(StringBuilderPool.obtain().append("getWidget dataChannel = ").append(dataChannel.hashCode())));
        MultiMatchAnchorWidget multiMatchAnchorWidget = new MultiMatchAnchorWidget(view);
        multiMatchAnchorWidget.windowManager = multiCoHostWindowManager;
        // dataChannel is assigned before initMatchEngine, and both steps are skipped when the
        // setting is off.
        if (LiveDirectMatchSetting.INSTANCE.isEnabled()) {
            multiMatchAnchorWidget.dataChannel = dataChannel;
            multiMatchAnchorWidget.initMatchEngine();
        }
        return multiMatchAnchorWidget;
    }
}

/*
 * Adjusts public-screen clipping for take-stage layouts, but only while the overlap-optimization
 * setting is on. When not recovering and a take-stage layout is active, it schedules a runnable
 * 100 ms later with the link room state and the anchor flag. In every other case it publishes an
 * empty CohostRectInfo, with 0 and no rectangles, on LivePublicScreenClipChannel.
 */
package app.ui;

import Y.ARunnableS27S0110000_13;

import com.bytedance.android.live.linkmic.LivePublicScreenClipChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;

public final class PublicScreenClipHelper {

    public static void sendClipEvent(boolean isAnchor, boolean recover) {
        Logger.d("take_stage_hole", "sendClipEvent, isAnchor=" + isAnchor + ", recover=" + recover);
        // With the setting off, nothing beyond the log line happens.
        if (!LiveMatchTakeStageOptSetting.INSTANCE.isEnableOptPublicScreenOverlap()) {
            return;
        }
        LinkRoomController pipeline = LiveInteractServices.getMultiHostService().getLinkSession();
        // layoutCtrl is null when there is no link session, and it is still passed to the delayed
        // runnable.
        LinkMicLayoutController layoutCtrl = pipeline != null ? pipeline.getLinkRoomState() : null;
        if (!recover && TakeStageLayoutUtil.isTakeStageLayoutActive()) {
            MainThreadHandler.postDelayed(new ARunnableS27S0110000_13(layoutCtrl, isAnchor, 1), 100L);
        } else {
            DataChannelGlobal global = DataChannelGlobal.INSTANCE;
            if (global != null) {
                global.put(LivePublicScreenClipChannel.class, new CohostRectInfo(0f, new ArrayList<>()));
            }
        }
    }
}

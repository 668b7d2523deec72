/*
 * A single shared listener maps a progress flag to a co-host icon state and reports it both to
 * ShortCountFormatter's static callback and to its data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiCoHostIconGroupChangeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiCoHostIconHelper implements BubbleListener {
    public static final MultiCoHostIconHelper INSTANCE = new MultiCoHostIconHelper();

    @Override
    public void onProgressChanged(boolean is_started) {
        LiveLogger.debug("MultiCoHostIconHelper", "onProgressChanged: inProgress " + is_started + ", isCoHostScene " + CoHostUtilKt.isCoHostScene());
        // Only a started progress outside a co-host scene sends notifyState(8, 1) and true; every
        // other combination sends notifyState(0, 1) and false. Each target is skipped while its
        // static field is still null.
        if (is_started && !CoHostUtilKt.isCoHostScene()) {
            LinkMicCallback linkMicCallback = ShortCountFormatter.linkMicCallback;
            if (linkMicCallback != null) {
                linkMicCallback.notifyState(8, 1);
            }
            DataChannel dataChannel = ShortCountFormatter.channel;
            if (dataChannel != null) {
                dataChannel.put(MultiCoHostIconGroupChangeChannel.class, true);
                return;
            }
            return;
        }
        LinkMicCallback linkMicCallback2 = ShortCountFormatter.linkMicCallback;
        if (linkMicCallback2 != null) {
            linkMicCallback2.notifyState(0, 1);
        }
        DataChannel dataChannel2 = ShortCountFormatter.channel;
        if (dataChannel2 != null) {
            dataChannel2.put(MultiCoHostIconGroupChangeChannel.class, false);
        }
    }
}

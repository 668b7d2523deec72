/*
 * Listens to stream status callbacks for a StreamHost and relays some of them through the host's
 * data channel. Status codes 4, 5 and 6 are posted as a MultiGuestV3VideoCaptureChangeEvent. Code
 * 400 is logged, and when arg1 is 1 it also clears live effects and stores fresh adaptive channel
 * parameters. Other codes are ignored.
 */
package app.ui;

import com.bytedance.android.live.effect.model.LiveEffectAdaptiveChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoCaptureChangeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class EffectStreamListener implements JsonRequestInvoker {
    public final StreamHost host;
    public EffectStreamListener(StreamHost host) {
        this.host = host;
    }

    @Override
    public final void sendRequest(String name, String value, Map map, RequestCallback resultCallback) {
    }

    @Override
    public final void onStatusMap(Map map) {
    }

    @Override
    public final void onStatusChanged(int what, int arg1, int arg2) {
        StreamHost streamHost = this.host;
        switch (what) {
            case 4:
            case 5:
            case 6:
                DataChannel dataChannel = streamHost.dataChannel;
                // The host may have no data channel; in that case the event is dropped.
                if (dataChannel != null) {
                    // All three raw ints travel in a ValueTriple; for example, status 5 with
                    // arguments 2 and 0 posts (5, 2, 0).
                    dataChannel.post(MultiGuestV3VideoCaptureChangeEvent.class, new ValueTriple(what, arg1, arg2));
                    return;
                }
                return;
            case 400:
                StringBuilder builder = Res.obtain();
                builder.append("StreamInfo: ");
                builder.append(what);
                builder.append(", ");
                builder.append(arg1);
                builder.append(", ");
                builder.append(arg2);
                // For onStatusChanged(400, 1, 0), this logs "StreamInfo: 400, 1, 0" under the
                // adaptive-monitor tag.
                AppLogger.info("EffectMonitor#Adaptive", Res.release(builder));
                // Only arg1 == 1 triggers the reset; any other value is only logged.
                if (arg1 == 1) {
                    LiveServiceLocator.getServiceContext().getLiveEffectController().clearEffects();
                    DataChannel adaptiveChannel = streamHost.dataChannel;
                    if (adaptiveChannel != null) {
                        // Effects are cleared even when there is no data channel; only this store
                        // is skipped.
                        adaptiveChannel.put(LiveEffectAdaptiveChannel.class, new AdaptiveChannelParams());
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInfo(int what, int extra, String info) {
    }
}

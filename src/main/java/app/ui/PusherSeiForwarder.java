/*
 * Forwards luft and peak values from the audio device module to the push session as a JSON payload
 * under the given key. The builder's useOption flag decides between setOption and invokeCommand.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import org.json.JSONObject;

public final class PusherSeiForwarder implements AudioDeviceModule.PusherSeiObserver {
    public final LiveStreamCore core;
    public final LiveStreamBuilder session;

    public PusherSeiForwarder(LiveStreamCore core, LiveStreamBuilder session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public void onPusherSeiCallBack(String key, String luft, String peak) {
        // Nothing is sent when there is no push session or the stream is a link-mic live.
        if (core.pushSession != null) {
            if (core.isLinkMicLive()) {
                return;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("sourceLuft", luft);
                json.put("sourcePeak", peak);
                if (session.useOption) {
                    core.pushSession.setOption(key, json);
                } else {
                    core.pushSession.invokeCommand(key, json, 1, true, true, 0);
                }
            } catch (Exception exception) {
                if (DebugLog3.isEnabled()) {
                    DebugLog3.log("Pusher sendSeiMessage Json Error!");
                }
            }
        }
    }
}

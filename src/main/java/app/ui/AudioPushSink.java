/*
 * Forwards engine audio buffers to the streamer's current pusher as audio frames. It converts the
 * sample-rate and channel ints to enums and multiplies the timestamp by 1000. Frames that arrive
 * while no pusher is set are dropped. A log line is written for the first frame forwarded.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioSink;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioPushSink extends AudioSink {
    public boolean firstFrameSent;
    public final LiveStreamCore streamer;

    public AudioPushSink(LiveStreamCore liveStreamCore) {
        this.streamer = liveStreamCore;
    }

    @Override // com.ss.ttlivestreamer.core.engine.AudioSink
    public final void onData(Buffer buffer, int i, int i2, int i3, long j) {
        LiveStreamPusher liveStreamPusher = this.streamer.pusher;
        if (liveStreamPusher != null) {
            // The cast requires the engine to hand over a ByteBuffer; any other Buffer type throws
            // ClassCastException.
            ByteBuffer byteBuffer = (ByteBuffer) buffer;
            AudioChannel fromInt = AudioChannel.fromInt(i3);
            AudioSampleRate fromInt2 = AudioSampleRate.fromInt(i2);
            // The timestamp is scaled by 1000, so 5 becomes 5000.
            liveStreamPusher.setRenderListener(new AudioFrame2(fromInt2, fromInt, j * 1000, byteBuffer));
            // The flag is never reset in this class, so the log is written once per sink instance.
            if (!this.firstFrameSent) {
                this.firstFrameSent = true;
                AVLog.logKibana(6, "LiveStream", "push first audio frame to rtc", null);
            }
        }
    }

    @Override // com.ss.ttlivestreamer.core.engine.AudioSink
    public final void onNoData() {
    }
}

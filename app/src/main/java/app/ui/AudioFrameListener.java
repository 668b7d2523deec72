package app.ui;

import java.nio.ByteBuffer;

/** Listener interface for audio frame processing. */
public interface AudioFrameListener {
        /**
         * sampleCount is per channel. AudioLevelReporter reads data as interleaved 16-bit samples.
         */
        void onAudioFrame(ByteBuffer data, int sampleCount, int sampleRate, int channels, long timestamp);
        void onError(Exception e);
    }

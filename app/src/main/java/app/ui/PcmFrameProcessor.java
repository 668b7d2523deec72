package app.ui;

/**
 * Per-frame callback: receives one buffer of bytes and returns an int result.
 */
public interface PcmFrameProcessor {
    /**
     * The return value is handed back through each PcmForwarder to its FrameCallback caller.
     */
    int process(byte[] pcm, int format, int size, int sampleRate, float volume);
}

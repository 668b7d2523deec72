/*
 * Lets a PcmFrameProcessor serve as a FrameCallback: each frame's buffer, format, size, sample
 * rate and volume go to process() unchanged.
 */
package app.ui;

/** Frame callback relay: returns {@link #delegate}'s result. */
public final class PcmForwarderA implements FrameCallback {

    public final PcmFrameProcessor delegate;

    public PcmForwarderA(PcmFrameProcessor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int onFrame(byte[] pcm, int format, int size, int sampleRate, float volume) {
        return delegate.process(pcm, format, size, sampleRate, volume);
    }
}

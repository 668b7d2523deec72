package app.ui;

/**
 * Frame callback that forwards each frame to the held LiveCore via pushFrame.
 */
public final class LiveCoreFrameCallback implements FrameCallback5 {

    public final LiveCore liveCore;

    public LiveCoreFrameCallback(LiveCore liveCore) {
        this.liveCore = liveCore;
    }

    /**
     * Every frame is forwarded unconditionally. liveCore must be a LiveCoreImpl or the cast
     * throws.
     */
    @Override
    public final void onFrame(int texId, int width, int height, long timestamp) {
        ((LiveCoreImpl) this.liveCore).pushFrame(timestamp, texId, width, height, null, 0, false);
    }

}

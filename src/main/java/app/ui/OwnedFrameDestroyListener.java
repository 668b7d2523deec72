/*
 * Runs the stored task when a frame is destroyed and ignores the callback's arguments. It also
 * holds the sink it was given, which the callback never reads.
 */
package app.ui;

import Y.ARunnableS20S0200100_20;

import android.opengl.EGLContext;

import com.ss.bytertc.engine.video.VideoFrame;

public final class OwnedFrameDestroyListener implements VideoFrame.OnFrameDestroyedListener {
    public final RtcVideoSink sink;
    public final Runnable onDestroyed;

    public OwnedFrameDestroyListener(RtcVideoSink rtcVideoSink, ARunnableS20S0200100_20 runnable) {
        this.sink = rtcVideoSink;
        this.onDestroyed = runnable;
    }

    @Override
    public final void OnFrameDestroyed(EGLContext ctx, int textureId, long timestampUs) {
        this.onDestroyed.run();
    }
}

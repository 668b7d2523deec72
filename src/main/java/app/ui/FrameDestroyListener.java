/*
 * Adapts the frame-destroyed callback to a Runnable. When a frame is destroyed, the stored task
 * runs and the context, texture id and timestamp are ignored.
 */
package app.ui;

import Y.ARunnableS20S0200100_20;

import android.opengl.EGLContext;

import com.ss.bytertc.engine.video.VideoFrame;

public final class FrameDestroyListener implements VideoFrame.OnFrameDestroyedListener {
    public final Runnable onDestroyed;

    public FrameDestroyListener(ARunnableS20S0200100_20 frameDestroyListener) {
        this.onDestroyed = frameDestroyListener;
    }

    @Override
    public final void OnFrameDestroyed(EGLContext ctx, int textureId, long timestampUs) {
        this.onDestroyed.run();
    }
}

/*
 * Runs on the capture's GL thread for one external frame. It resizes the capture's frame buffer to
 * the frame size and draws the texture into it, or clears it when the id is not positive. It then
 * unbinds the buffer and pushes its texture through EncoderOutput.superPushFrame, writing the push
 * result into the shared array. Any early exit leaves the result untouched, and run rethrows any
 * Throwable that ExceptionFilter does not swallow.
 */
package app.ui;

import android.opengl.GLES20;
import android.os.Bundle;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.lang.ref.Reference;

/**
 * 在 GL 线程上把纹理绘制到 {@link LiveStreamVideoCapture} 的帧缓冲，再通过 {@link EncoderOutput} 推送，
 * 推送结果写入 {@link #result}。
 */
public final class FrameDrawTask implements Runnable {
    public final boolean isOes;
    public final long timestamp;
    /**
     * Owned by EncoderOutput.pushTextureFrame, which reads slot 0 after handing off this task;
     * only a completed push writes it.
     */
    public final int[] result;
    public final Bundle bundle;
    public final long reservedTime;
    public final int width;
    public final int height;
    public final int textureId;
    public final EncoderOutput renderer;

    public FrameDrawTask(EncoderOutput renderer, int height, int width, int textureId, boolean isOes, long timestamp, int[] result, Bundle bundle, long reservedTime) {
        this.renderer = renderer;
        this.height = height;
        this.width = width;
        this.textureId = textureId;
        this.isOes = isOes;
        this.timestamp = timestamp;
        this.result = result;
        this.bundle = bundle;
        this.reservedTime = reservedTime;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveStreamVideoCapture$ExternWrapper@1416.pushVideoFrame$1");

        try {
            drawAndPush();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStreamVideoCapture$ExternWrapper@1416.pushVideoFrame$1");
    }

    public final void drawAndPush() {
        LiveStreamVideoCapture capture = renderer.videoCapture;
        FrameBufferHolder frameBuffer = capture.textureFrameBuffer;
        if (frameBuffer == null || capture.drawer == null) {
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(5, "LiveStreamVideoCapture", "drop frame: mTextureFrameBuffer " + renderer.videoCapture.textureFrameBuffer + ", mDrawer " + renderer.videoCapture.drawer, null, 24, 10000);
            }

            return;
        }
        // A frame whose size differs from the buffer's resizes the buffer first. If setSize
        // throws, the frame is dropped, and the listener receives onError with code -200 when its
        // reference is still set.
        if (frameBuffer.height != this.height || frameBuffer.width != this.width) {
            try {
                frameBuffer.setSize(this.width, this.height);
            } catch (Exception e) {
                if (AVLog.enableLogToIODevice2()) {
                    AVLog.logToIODevice2(6, "LiveStreamVideoCapture", "drop frame: textureFrameBuffer setSize failed (" + e.getMessage() + ") w " + this.width + " h " + this.height, null, 25, 10000);
                }
                Reference listenerRef = renderer.videoCapture.listenerRef;
                if (listenerRef != null) {
                    AdaptiveListener listener = (AdaptiveListener) listenerRef.get();
                    if (listener != null) {
                        listener.onError(-200, e);
                    }
                }

                return;
            }
        }

        // Binds the capture's frame buffer so the draw below renders into its texture.
        GLES20.glBindFramebuffer(36160, renderer.videoCapture.textureFrameBuffer.frameBufferId);

        try {
            // Only a Throwable thrown here drops the frame; the value glGetError returns is not
            // examined.
            GLES20.glGetError();
        } catch (Throwable e) {
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(6, "LiveStreamVideoCapture", "drop frame: bindFrameBuffer faild (tex:" + renderer.videoCapture.textureFrameBuffer.textureId + " fb:" + renderer.videoCapture.textureFrameBuffer.frameBufferId + " w:" + this.width + " h:" + this.height, null, 26, 10000);
            }

            return;
        }
        // A texture id of 0 or less produces an opaque black frame; otherwise an OES id uses
        // drawOes and any other uses drawRgb, each drawing from 0,0 over width by height.
        if (this.textureId <= 0) {
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
        } else if (this.isOes) {
            renderer.videoCapture.drawer.drawOes(this.textureId, (float[]) null, (float[]) null, 0, 0, this.width, this.height);
        } else {
            renderer.videoCapture.drawer.drawRgb(this.textureId, (float[]) null, (float[]) null, 0, 0, this.width, this.height);
        }

        // Flushing before unbinding submits the draw commands before the texture is handed on for
        // pushing.
        GLES20.glFlush();

        // Restores the default framebuffer so later GL work on this thread does not render into
        // the capture's buffer.
        GLES20.glBindFramebuffer(36160, 0);

        try {
            GLES20.glGetError();
        } catch (Throwable e) {
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(6, "LiveStreamVideoCapture", "drop frame: Drawer is error with ignore frame timestamp " + this.timestamp, null, 27, 10000);
            }

            return;
        }
        // Pushes the frame buffer's texture rather than the caller's, using the rotation and
        // matrix EncoderOutput stored and a fresh current time.
        result[0] = renderer.superPushFrame(renderer.videoCapture.textureFrameBuffer.textureId, this.width, this.height, renderer.lastRotation, renderer.lastTransformMatrix, this.timestamp, this.bundle, TimeUtils.currentTimeMs(), this.reservedTime);
    }
}

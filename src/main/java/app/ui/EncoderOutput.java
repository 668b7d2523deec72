/*
 * Receives external textures and accepts one only when the renderer and the capture are both in
 * status 1. Unless multiplex output was enabled at construction, it also requires that the
 * previous buffer has been returned. An accepted texture is either pushed directly (avatar mode,
 * after its first frame) or handed to a FrameDrawTask on the capture's GL handler. That task draws
 * it into the capture's frame buffer and pushes the result through superPushFrame. The rotation
 * and matrix of the last accepted frame are kept for pushCurrentTexture and for the task.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/**
 * 外部纹理输入的渲染器：先在 GL 线程把纹理绘制到 {@link LiveStreamVideoCapture} 的帧缓冲，再交给父类推送。
 *
 * <p>{@link #getRealRatePerSecond()}：返回 {@link VideoFrameStatics#getRealRatePerSecond()} 统计的实际帧率。</p>
 *
 * <p>{@link #onVideoBuffer(VideoFrame.Buffer, int, int, int, long)}：直接委托
 * {@link LiveStreamVideoCapture} 处理，旋转角度固定传 0。</p>
 */
public final class EncoderOutput extends LiveRenderer {
    /**
     * Shared with FrameDrawTask: supplies the frame buffer, drawer, GL handler, status and the
     * avatar-push flags.
     */
    public final LiveStreamVideoCapture videoCapture;
    /** 帧率统计工具，供 {@link #getRealRatePerSecond()} 读取。 */
    public final VideoFrameStatics frameStatistics;

    /** 最近一帧的旋转角度。 */
    public int lastRotation;

    /** 是否已收到过帧：收到帧时置 true，release 时复位。 */
    public boolean avatarPushEnabled;

    public float[] lastTransformMatrix;

    /** 返回统计到的实际帧率。 */
    @Override
    public final float getRealRatePerSecond() {
        return frameStatistics.getRealRatePerSecond();
    }

    public EncoderOutput(LiveStreamVideoCapture videoCapture, CaptureListener2 liveStreamVideoBuffer, Handler glHandle, boolean multiplexOutputEnabled) {
        super(liveStreamVideoBuffer, glHandle, null);
        this.videoCapture = videoCapture;
        waitForBufferReturn = !multiplexOutputEnabled;
        frameStatistics = new VideoFrameStatics(1000);
    }

    @Override
    public final synchronized void release() {
        // If the buffer has been returned, pending GL work is finished on the calling thread;
        // otherwise a runnable is posted to the capture's GL handler instead.
        if (bufferAlreadyReturned) {
            GLES20.glFinish();
        } else {
            ViewUtils2.postToHandler(videoCapture.glHandler, new ARunnableS105S0100000_20(this, 97));
        }
        avatarPushEnabled = false;
        super.release();
    }

    /**
     * Re-pushes the last drawn frame-buffer texture with the stored rotation and matrix under a
     * new timestamp. It returns -1 when there is no frame buffer, when a size is below 1, or while
     * the buffer is still out.
     */
    public final int pushCurrentTexture(long timestamp) {
        FrameBufferHolder textureFrameBuffer = videoCapture.textureFrameBuffer;
        if (textureFrameBuffer == null) {
            return -1;
        }

        int textureWidth = textureFrameBuffer.width;
        int textureHeight = textureFrameBuffer.height;
        if (textureWidth < 1 || textureHeight < 1 || !bufferAlreadyReturned) {
            AVLog.w("LiveStreamVideoCapture", bufferAlreadyReturned ? "never push any frame." : "current texture not return.");
            return -1;
        }

        return super.pushTextureFrame(textureFrameBuffer.textureId, false, textureFrameBuffer.width,
                textureFrameBuffer.height,
                lastRotation,
                lastTransformMatrix, timestamp, null, TimeUtils.currentTimeMs(), 0);
    }

    @Override
    public final int onVideoBuffer(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs) {
        return videoCapture.onVideoBuffer(buffer, width, height, 0, timestampUs);
    }

    /** 供 {@link FrameDrawTask} 绕过本类的重写、直接调用父类推送。 */
    protected int superPushFrame(int textureId, int width, int height, int rotation, float[] matrix, long timestampUs, Bundle bundle, long currentTimeMs, long reservedTime) {
        // isOes is always false here, since FrameDrawTask passes the frame-buffer texture; this
        // call does not re-enter this class's override.
        return super.pushTextureFrame(textureId, false, width, height, rotation, matrix, timestampUs, bundle, currentTimeMs, reservedTime);
    }

    @Override
    public final int pushTextureFrame(int textureId, boolean isOes, int width, int height, int rotation, float[] matrix, long timestampUs, Bundle bundle, long currentTimeMs, long reservedTime) {
        // A one-element array lets FrameDrawTask write the push result. It stays -1 on every drop
        // path, and after runOnHandler it holds the result only if the task has already run.
        int[] result = new int[]{-1};

        // Counted before the drop check, so the reported rate includes dropped frames.
        frameStatistics.add();
        if (!avatarPushEnabled) {
            avatarPushEnabled = true;
        }

        // Example: with waitForBufferReturn true and bufferAlreadyReturned false, the frame is
        // dropped and -1 returned, even when both statuses are 1.
        if (!((bufferAlreadyReturned || !waitForBufferReturn) && status == 1 && videoCapture.status == 1)) {
            if (AVLog.enableLogToIODevice2()) {
                AVLog.logToIODevice2(5, "LiveStreamVideoCapture", "drop frame: mBufferAlreadyReturn " + bufferAlreadyReturned + ", mStatus " + status + ", LiveStreamVideoCapture.this.mStatus " + videoCapture.status, null, 23, 10000);
            }

            return result[0];
        }

        lastRotation = rotation;
        lastTransformMatrix = matrix;

        if (videoCapture.sdkContext.setting.mPushBase.supportsAvatarPush()) {

            // A change in the bundle flag resets avatarDirectPushReady, so the first frame after
            // any switch goes through the draw task.
            if (bundle != null && bundle.containsKey("isAvaterPush")) {
                boolean avatarPush = bundle.getBoolean("isAvaterPush", false);
                if (avatarPush != videoCapture.isAvatarPush) {
                    videoCapture.isAvatarPush = avatarPush;
                    videoCapture.avatarDirectPushReady = false;
                }
            }

            // 切换到头像推流后的第一帧先走绘制路径，之后的帧直接推送
            if (videoCapture.isAvatarPush) {
                // Trace in avatar mode: frame 1 finds ready false, sets it and falls through to
                // the draw task. From frame 2 on, the caller's texture is pushed directly with its
                // own isOes.
                if (videoCapture.avatarDirectPushReady) {
                    result[0] = super.pushTextureFrame(textureId, isOes, width, height, lastRotation, lastTransformMatrix, timestampUs, bundle, TimeUtils.currentTimeMs(), reservedTime);
                    return result[0];
                } else {
                    videoCapture.avatarDirectPushReady = true;
                }
            }
        }

        // Height comes before width here to match the FrameDrawTask constructor order.
        GlHandlerUtil.runOnHandler(videoCapture.glHandler, new FrameDrawTask(this, height, width, textureId, isOes, timestampUs, result, bundle, reservedTime));
        return result[0];
    }

}

/*
 * Feeds texture frames into a LiveStreamVideoCapture while rewriting their timestamps onto a
 * steady clock. Each pushVideoFrame call may hand the frame to a CropRequest for a limited number
 * of sampled frames, counts it in frameStatistics, and forwards it with a timestamp built from the
 * native clock plus the spacing between incoming capture times. lastFrameTimeUs and captureTimeUs
 * carry that clock between calls, and release drops the crop request before the base class
 * releases.
 */
package app.ui;

import android.content.Intent;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class CaptureVideoNode extends VideoSourceNode {
    public final LiveStreamVideoCapture capture;
    public final VideoFrameStatics frameStatistics = new VideoFrameStatics(1000);
    public long lastFrameTimeUs;
    public long captureTimeUs;
    public CropRequest cropRequest;
    public FrameState sampler;
    public int maxSize;
    public int fixedWidth;
    public int fixedHeight;
    public float ratio;
    public float[] matrixValues;

    @Override
    public final float getRealFrameRate() {
        VideoFrameStatics statics = frameStatistics;
        return statics != null ? statics.getRealRatePerSecond() : 0.0f;
    }

    @Override
    public final int pushVideoFrame(VideoFrame.Buffer buffer, int rotation, int adaptiveType, int targetBitrateBPS, long captureTimeUs) {
        // The buffer must be a TextureFrameBuffer; any other type makes this cast throw
        // ClassCastException.
        TextureFrameBuffer asAssertAudioOK = (TextureFrameBuffer) buffer;
        asAssertAudioOK.getTextureId();
        asAssertAudioOK.getWidth();
        asAssertAudioOK.getHeight();
        int[] size = computeOutputSize(asAssertAudioOK.getWidth(), asAssertAudioOK.getHeight(), fixedWidth, fixedHeight, maxSize);
        // Post-decrement: a remainingCount of 3 crops the next three frames, and the count keeps
        // falling below zero on later frames without cropping.
        if (sampler != null && sampler.remainingCount-- > 0) {
            cropRequest.applyCrop(asAssertAudioOK, size[0], size[1]);
        }

        if (lastFrameTimeUs == 0L) {
            lastFrameTimeUs = captureTimeUs;
        }

        // Anchors the output clock once, to native time in microseconds minus any positive offset
        // reported for the first input timestamp.
        if (this.captureTimeUs == 0L) {
            this.captureTimeUs = TimeUtils.nativeNanoTime() / 1000L;
            long offset = LiveStreamVideoCapture.getTimestampOffsetUs(captureTimeUs);
            if (offset > 0L) {
                this.captureTimeUs -= offset;
            }
        }

        if (frameStatistics != null) {
            frameStatistics.add();
        }

        // Advances by input spacing; the first frame's delta is 0, so inputs 5,000,000 then
        // 5,033,333 with anchor 100,000,000 give outputs 100,000,000 and 100,033,333.
        this.captureTimeUs += captureTimeUs - lastFrameTimeUs;
        lastFrameTimeUs = captureTimeUs;
        // Passes 0 as the bitrate argument in place of targetBitrateBPS.
        return capture.pushVideoFrame(buffer, rotation, adaptiveType, 0, this.captureTimeUs);
    }

    @Override
    public final void release() {
        if (cropRequest != null) {
            cropRequest.resetCrop(0);
            cropRequest = null;
        }
        super.release();
    }

    /**
     * A full fixed size wins, else maxSize bounds the longer side using baseWidth and baseHeight
     * for the ratio, else the input size passes through; maxSize 640 with base 1280x720 on a
     * landscape input gives 640x360, truncated by integer division.
     */
    public final int[] computeOutputSize(int inputWidth, int inputHeight, int targetWidth, int targetHeight, int maxSize) {
        int[] result = new int[2];
        if (targetWidth > 0 && targetHeight > 0) {
            result[0] = targetWidth;
            result[1] = targetHeight;
            return result;
        }

        if (maxSize > 0) {
            if (inputHeight < inputWidth) {
                // Landscape: fit to width
                result[0] = maxSize;
                result[1] = maxSize * baseHeight / baseWidth;
            } else {
                // Portrait or square: fit to height
                result[1] = maxSize;
                result[0] = maxSize * baseWidth / baseHeight;
            }
            return result;
        }

        result[0] = inputWidth;
        result[1] = inputHeight;
        return result;
    }

    public CaptureVideoNode(LiveStreamVideoCapture liveStreamVideoCapture, Intent pushInfo, CaptureListener2 captureListener, int captureDebugId) {
        capture = liveStreamVideoCapture;
        super(pushInfo, captureListener);
        canceledOnTouchOutside = captureDebugId;
        int pushModel = capture.pushContext.createdSource.mPushBase.getPushValue();
        adaptiveMode = pushModel > 0;
        pushValue = pushModel;
    }
}

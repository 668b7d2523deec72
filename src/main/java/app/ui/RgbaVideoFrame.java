/*
 * Frame buffer of type 8 that reports zero size, is not a texture, and supports neither cropping
 * nor I420 conversion; it stores three millisecond timestamps. The unsupported conversions throw
 * in debug builds and return null otherwise, so callers must handle null. ROI info and extra data
 * are not kept.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public final class RgbaVideoFrame extends VideoFrame.a {
    /**
     * Time fields stay 0 until an update call sets them, and the getters return the last value
     * written.
     */
    public long captureMs;
    public long captureServerNtpMs;
    public long effectServerNtpMs;

    public RgbaVideoFrame() {
        throw null;
    }

    @Override
    public final int getBufferType() {
        return 8;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final boolean isTexture() {
        return false;
    }

    @Override
    public final VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        if (DebugFlags.isEnabled()) {
            throw new AndroidRuntimeException("not supported cropAndScale");
        }
        return null;
    }

    @Override
    public final VideoFrame.I420Buffer toI420() {
        if (DebugFlags.isEnabled()) {
            throw new AndroidRuntimeException("not supported covert from rgba buffer to i420 buffer");
        }
        return null;
    }

    @Override
    public final RoiInfo getROIInfo() {
        return null;
    }

    @Override
    public final void setROIInfo(RoiInfo info) {
    }

    @Override
    public final long getCaptureMs() {
        return this.captureMs;
    }

    @Override
    public final void updateCaptureMs(long captureMs) {
        this.captureMs = captureMs;
    }

    @Override
    public final long getCaptureServerNtpMs() {
        return this.captureServerNtpMs;
    }

    @Override
    public final void updateCaptureServerNtpMs(long captureServerNtpMs) {
        this.captureServerNtpMs = captureServerNtpMs;
    }

    @Override
    public final long getEffectServerNtpMs() {
        return this.effectServerNtpMs;
    }

    @Override
    public final void updateEffectServerNtpMs(long effectServerNtpMs) {
        this.effectServerNtpMs = effectServerNtpMs;
    }


    @Override
    public final void retain() {
        throw null;
    }

    @Override
    public final void release() {
        throw null;
    }

    @Override
    public final VideoFrame.IExtraData getExtData() {
        return null;
    }
}

package app.ui;

import android.graphics.Matrix;

import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/**
 * 流水线内部静态工具类（不属于任何框架类）。
 *
 * <p>把外部传入的 VideoFrame 的元数据（采集时间戳、采集/特效 NTP 时间戳）与 ROI 信息回填到目标 TextureBuffer，
 * 并以新的 VideoFrame 包装输出。</p>
 */
public final class FrameCopier {

    /**
     * @param frameBuffer    目标 TextureBuffer（会被回填外部数据）
     * @param oldFrame       原始外部帧，提供采集时间戳和时间戳（纳秒）等元数据
     * @param renderRoiInfo 要写入的 ROI 信息
     * @return 包装后的新 VideoFrame（rotation=0，时间戳继承自 oldFrame）
     */
    public static final VideoFrame wrapFrame(TextureBuffer frameBuffer, VideoFrame oldFrame, RoiInfo renderRoiInfo) {

        // 先清空 extraData
        frameBuffer.updateExtraData(null);

        // Capture time and both NTP times are copied from the source buffer, so the wrapped frame
        // keeps the original capture timing and not the time it was rendered.
        frameBuffer.updateCaptureMs(oldFrame.getBuffer().getCaptureMs());
        frameBuffer.updateCaptureServerNtpMs(oldFrame.getBuffer().getCaptureServerNtpMs());
        frameBuffer.updateEffectServerNtpMs(oldFrame.getBuffer().getEffectServerNtpMs());

        frameBuffer.setROIInfo(renderRoiInfo);

        // A missing matrix is replaced by an identity Matrix, so anyone reading the transform gets
        // a non-null value.
        if (frameBuffer.getTransformMatrix() == null) {
            frameBuffer.setTransformMatrix(new Matrix());
        }

        // Rotation 0 means the returned frame carries no rotation of its own. Its timestamp is the
        // source frame's, in nanoseconds.
        return new VideoFrame(frameBuffer, 0, oldFrame.getTimestampNs());
    }
}

package app.ui;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

/**
 * 视频帧接收基类
 */
public class FrameDataReceiver extends VideoNode implements FrameListener4 {

    /**
     * 帧数据回调 — 空实现
     *
     * @param frame    视频帧数据
     * @param callback 附加参数
     */
    @Override
    public void onData(VideoFrame frame, Bundle callback) {
    }
}

/*
 * Callback that receives a video frame buffer once it is ready.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public interface BufferListener {
    void onBufferReady(VideoFrame.Buffer buffer);
}

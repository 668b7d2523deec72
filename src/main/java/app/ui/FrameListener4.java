/*
 * Declares the single callback through which a frame and its extras reach a listener.
 */
package app.ui;

import android.os.Bundle;

/** 监听者契约: onData(VideoFrame, Bundle)。 */
public interface FrameListener4 {
    void onData(com.ss.ttlivestreamer.core.buffer.VideoFrame frame, Bundle extra)
            throws CloneNotSupportedException;
}

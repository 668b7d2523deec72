/*
 * Pairs a size fixed in the constructor with a mutable video frame pool that starts null.
 */
package app.ui;

import com.ss.bytertc.engine.video.impl.VideoFramePool;

public final class FramePoolHolder {
    public final int size;
    public VideoFramePool pool;

    public FramePoolHolder(int size) { this.size = size; }
}

/*
 * Keeps a duplicate-free list of frame listeners and pushes each frame to all of them in
 * registration order.
 */
package app.ui;

import android.os.Bundle;

/**
 * 帧监听者注册与分发节点。
 */
public class FrameListenerHub extends app.ui.VideoNode {

    /**
     * Copy-on-write lets listeners be added while a dispatch is iterating; that loop sees the
     * snapshot taken when it started.
     */
    public final java.util.List<app.ui.FrameListener4> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void addListener(app.ui.FrameListener4 listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /** 遍历 dispatch -> 每监听者 onData，单点 try/catch(一监听者异常不拦截剩余)。 */
    public final void dispatchFrame(com.ss.ttlivestreamer.core.buffer.VideoFrame frame, Bundle extra) {
        for (app.ui.FrameListener4 listener : listeners) {
            try {
                listener.onData(frame, extra);
            } catch (Exception ignored) {
            }
        }
    }
}

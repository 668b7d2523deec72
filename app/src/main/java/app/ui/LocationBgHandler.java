/*
 * Starts one background HandlerThread named loc-bg when the class loads, and exposes a BPEAHandler
 * on its looper for posting work to that thread.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

/** 定位相关的后台线程 Handler（异步上报统计，避免阻塞主线程） */
public final class LocationBgHandler {

    public static final BPEAHandler handler;

    static {
        HandlerThread thread = new HandlerThread("loc-bg");
        thread.start();
        handler = new BPEAHandler(thread.getLooper());
    }
}

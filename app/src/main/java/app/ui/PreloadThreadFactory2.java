/*
 * Thread factory that wraps each runnable in a BPEAThread named PreloadExecutor.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class PreloadThreadFactory2 implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new BPEAThread(runnable, "PreloadExecutor");
    }
}

/*
 * Thread factory for strategy work: each thread it creates is a BPEAThread that runs the given
 * task under one fixed name.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class StrategyThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new BPEAThread(runnable, "TTKStrategyCenter");
    }
}

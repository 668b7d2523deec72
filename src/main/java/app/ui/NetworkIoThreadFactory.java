package app.ui;

import Y.ARunnableS89S0100000_4;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.common.utility.Logger;

import java.util.concurrent.ThreadFactory;

/** Thread factory for "ttnet-io" threads: wraps each runnable and runs it on a BPEAThread. */
public final class NetworkIoThreadFactory implements ThreadFactory {

    public final String threadName = "ttnet-io";

    @Override
    public Thread newThread(Runnable runnable) {
        Logger.debug();
        // Every thread gets the same name, so names do not tell threads apart. The returned thread
        // is not started.
        return new BPEAThread(new ARunnableS89S0100000_4(runnable, 0x89), threadName);
    }
}

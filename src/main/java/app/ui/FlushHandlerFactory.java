/*
 * Builds a BPEAHandler bound to the looper of the HandlerThread held in
 * LiveFlushScheduler.flushThread. Work posted to it therefore runs on that thread, not on the
 * caller's.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlushHandlerFactory extends Lambda implements Function0 {
    public FlushHandlerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        LiveFlushScheduler.INSTANCE.getClass();
        // HandlerThread.getLooper returns null if the thread was never started; on a started
        // thread it waits until the looper exists.
        Looper looper = ((HandlerThread) LiveFlushScheduler.flushThread.getValue()).getLooper();
        return new BPEAHandler(looper);
    }
}

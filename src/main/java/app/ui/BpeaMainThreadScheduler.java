/*
 * Offers one shared scheduler whose dispatchers all post work through a single BPEAHandler bound
 * to the main looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaMainThreadScheduler extends Scheduler2 {

    public static final BpeaMainThreadScheduler INSTANCE = new BpeaMainThreadScheduler();
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public Dispatcher6 createDispatcher() {
        return new HandlerDispatcher(handler);
    }
}

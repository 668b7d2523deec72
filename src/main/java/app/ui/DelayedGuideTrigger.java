/*
 * A guide trigger that delays AbsAdExternalGuideHandler.triggerGuide by a fixed number of
 * milliseconds on a main-looper handler. trigger posts this runnable and returns true at once,
 * before the guide's own result is known. cancel removes any pending post, so calling it before
 * the delay has passed stops the guide.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.landpage.externalguide.AbsAdExternalGuideHandler;

public final class DelayedGuideTrigger implements GuideTrigger, Runnable {
    public final AbsAdExternalGuideHandler handler;
    public final long delayMillis;
    public final BPEAHandler bpeaHandler;

    @Override
    public final boolean trigger() {
        ViewUtils5.postDelayed(this.delayMillis, this.bpeaHandler, this);
        return true;
    }

    @Override
    public final void cancel() {
        this.bpeaHandler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        TraceUtils.begin("AbsAdExternalGuideHandler$DelayTrigger@a516.run");
        try {
            this.handler.triggerGuide();
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceUtils.end("AbsAdExternalGuideHandler$DelayTrigger@a516.run");
    }

    public DelayedGuideTrigger(long j, AbsAdExternalGuideHandler absAdExternalGuideHandler) {
        this.handler = absAdExternalGuideHandler;
        this.delayMillis = j;
        // Because the handler is bound to the main looper, run executes on the main thread
        // whichever thread calls trigger.
        this.bpeaHandler = new BPEAHandler(Looper.getMainLooper());
    }
}

/*
 * Self-rescheduling poller for an AdDisplayManager. Each run reads playback position and duration,
 * updates the manager when it has an OM session, and posts itself again on the manager's handler
 * after the poll interval. Recoverable errors are swallowed so the trace section still closes.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class AdOmSdkTask implements Runnable {

    public final AdDisplayManager manager;

    public final void pollAdState() {
        long position = this.manager.getPosition();
        long duration = this.manager.getDuration();

        // A zero duration skips the update but keeps polling. With a nonzero duration, polling
        // continues only while omSession is non-null, so clearing the session ends the loop.
        if (duration != 0L) {
            AdDisplayManager current = this.manager;

            if (current.omSession != null) {
                current.update(position, duration);
                BPEAHandler delayHandler = this.manager.handler;
                ViewUtils5.postDelayedRunnable(AdDisplayManager.getPollInterval(), delayHandler, this);
            }
        } else {
            BPEAHandler delayHandler = this.manager.handler;
            ViewUtils5.postDelayedRunnable(AdDisplayManager.getPollInterval(), delayHandler, this);
        }

        // Only positive positions are stored, so a position of 0 keeps the previous lastPosition.
        if (position > 0L) {
           this.manager.lastPosition = position;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AdOmSdkManager@a4ef.<field>$1");
        try {
           this.pollAdState();
        } catch (Throwable th) {
           if (!ExceptionFilter.isRecoverable(th))
              throw th;
        }
        TraceLogger.end("AdOmSdkManager@a4ef.<field>$1");
    }

    public AdOmSdkTask(final AdDisplayManager manager) {
        super();
        this.manager = manager;
    }
}

/*
 * Runnables that forward player events to a ClientEventCallback, taskType 0 calling onInfo and 1
 * calling onError, each inside a TraceLogger section and an ExceptionFilter guard.
 */
package Y;

import app.ui.ClientEventCallback;
import app.ui.ExceptionFilter;
import app.ui.InteractPlayer;
import app.ui.TraceLogger;

public class ARunnableS0S0301200_20 implements Runnable{
    public final int taskType;
    public Object callback;
    public Object player;
    /**
     * This code and the two long values are forwarded unchanged to whichever callback runs.
     */
    public int infoCode;
    public long primaryValue;
    public long secondaryValue;
    /**
     * An Object[] of extra values for onInfo and an Exception for onError; a mismatched type fails
     * its cast inside the try.
     */
    public Object payload;

    public ARunnableS0S0301200_20(Object callback, Object interactPlayer, int infoCode, long primaryValue, long secondaryValue, Object payload,int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.player = interactPlayer;
        this.infoCode = infoCode;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                ARunnableS0S0301200_20.runOnInfo(this);
                return;
            case 1:
                ARunnableS0S0301200_20.runOnError(this);
                return;
            default:
                return;
        }
    }

    public static final void runOnInfo(ARunnableS0S0301200_20 $this) {
        TraceLogger.beginSection("ClientImpl@5fd5.<field>$3$onInfo$1");
        try {
           ((ClientEventCallback) $this.callback).onInfo((InteractPlayer) $this.player, $this.infoCode, $this.primaryValue, $this.secondaryValue,(Object[]) $this.payload);
        } catch (Throwable e) {
            // A throwable from the callback is rethrown unless ExceptionFilter suppresses it, and
            // a rethrown one skips endSection.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ClientImpl@5fd5.<field>$3$onInfo$1");
    }

    public static final void runOnError(ARunnableS0S0301200_20 $this) {
        // Same guard as runOnInfo, with its own trace label.
        TraceLogger.beginSection("ClientImpl@5fd5.<field>$3$onError$1");
        try {
            ((ClientEventCallback) $this.callback).onError((InteractPlayer) $this.player, $this.infoCode, $this.primaryValue, $this.secondaryValue, (Exception) $this.payload);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ClientImpl@5fd5.<field>$3$onError$1");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}

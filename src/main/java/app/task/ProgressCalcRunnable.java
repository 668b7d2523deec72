/*
 * Forwards a position sample to an IndividualProgressBar's positionCallback when the runnable is
 * run. The constructor captures two floats, an int and two longs. Either kind hands all five to
 * invoke, in that order, when a callback is set. Kinds 0 and 1 differ only in their TraceLogger
 * labels. A throwable that ExceptionFilter does not handle is rethrown.
 */
package app.task;

import app.ui.ExceptionFilter;
import app.ui.FiveArgCallback;
import app.ui.IndividualProgressBar;
import app.ui.TraceLogger;

public class ProgressCalcRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    /**
     * Always set from an IndividualProgressBar by the constructor, but kept as Object, so both
     * paths cast it back.
     */
    public Object target;

    public float x;
    public float y;
    public int value;
    public long timestamp;
    public long duration;

    public ProgressCalcRunnable(IndividualProgressBar target,
                                float x, float y, int value, long timestamp, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.x = x;
        this.y = y;
        this.value = value;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public static final void runCalculatePositionImmediate(ProgressCalcRunnable obj) {
        TraceLogger.begin("LiveMatchProgressBar@da79.calculatePositionImmediate$1");

        try {
            IndividualProgressBar progressBar = (IndividualProgressBar) obj.target;
            FiveArgCallback callback;
            // The callback is read once into a local, so the null check and the call use the same
            // reference even if the field changes in between. When it is null, nothing is invoked.
            if ((callback = progressBar.positionCallback) != null)
                callback.invoke(obj.x, obj.y, obj.value, obj.timestamp, obj.duration);
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("LiveMatchProgressBar@da79.calculatePositionImmediate$1");

    }

    public static final void runCalculatePositionInternal(ProgressCalcRunnable obj) {
        TraceLogger.begin("LiveMatchProgressBar@da79.calculatePositionInternal$4");
        try {
            IndividualProgressBar progressBar = (IndividualProgressBar) obj.target;
            FiveArgCallback callback;
            if ((callback = progressBar.positionCallback) != null)
                callback.invoke(obj.x, obj.y, obj.value, obj.timestamp, obj.duration);
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("LiveMatchProgressBar@da79.calculatePositionInternal$4");
    }

    @Override
    public final void run() {
        // Kinds outside 0 and 1 are ignored.
        switch (this.kind) {
            case 0:
                runCalculatePositionImmediate(this);
                return;
            case 1:
                runCalculatePositionInternal(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}

/*
 * Runnable that calls showIcyClash on a TimedCompetitionScoreBarManager inside a named trace
 * section. Throwables that ExceptionFilter marks as ignorable are swallowed.
 */
package app.ui;

public final class IcyClashShowTask implements Runnable {
    public final TimedCompetitionScoreBarManager manager;
    public final long remainingTime;
    public final int type;

    @Override
    public final void run() {
        TraceSection.begin("TimedCompetitionScoreBarManager@2fad.showIcyClashContainer$2");
        try {
            TimedCompetitionScoreBarManager m = manager;
            long rt = remainingTime;
            int t = type;
            // Subtracts 3 with no lower bound, so remainingTime 10 passes 7 and remainingTime 2
            // passes -1.
            long dt = rt - 3;
            // The arguments go as type, adjusted time, false, an order that differs from the
            // constructor's.
            m.showIcyClash(t, dt, false);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceSection.end("TimedCompetitionScoreBarManager@2fad.showIcyClashContainer$2");
    }

    public IcyClashShowTask(TimedCompetitionScoreBarManager manager, long remainingTime, int type) {
        this.manager = manager;
        this.remainingTime = remainingTime;
        this.type = type;
    }
}

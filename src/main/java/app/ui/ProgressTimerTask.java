/*
 * Runnable that stores a progress value under a key in the owner's progress map and then refreshes
 * the view. The work sits between trace begin and end markers.
 */
package app.ui;

public final class ProgressTimerTask implements Runnable {
    public final QuickPostProgressView owner;
    public final String key;
    public final int value;

    public ProgressTimerTask(QuickPostProgressView owner, String key, int value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveQuickPostProgressView@21a3.startProgressTimer$1$1");
        try {
            // Stored before the refresh so that the refresh sees the new value.
            owner.progressMap.put(key, value);
            owner.refreshProgress();
        } catch (Throwable e) {
            // Throwables the guard handles are swallowed and the run finishes; others propagate
            // out of run.
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveQuickPostProgressView@21a3.startProgressTimer$1$1");
    }
}

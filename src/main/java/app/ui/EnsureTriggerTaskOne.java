/*
 * Marks its scene finished through DowngradeManager under the ensureTrigger$1 trace label. Any
 * failure the exception filter does not ignore escapes and skips the trace end.
 */
package app.ui;

public final class EnsureTriggerTaskOne implements Runnable {
    public final DowngradeScene trigger;

    public EnsureTriggerTaskOne(DowngradeScene trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.ensureTrigger$1");
        try {
            DowngradeManager.markSceneFinished(trigger);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.ensureTrigger$1");
    }
}

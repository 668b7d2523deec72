/*
 * Captures one progress value so it can be posted to a handler, then reports it to the listener
 * inside a named trace section.
 */
package app.ui;

public final class ProgressCallbackRunnable implements Runnable {
    public final CompileListener3 listener;
    public final float progress;

    public ProgressCallbackRunnable(CompileListener3 lISTENER, float progress) {
        this.listener = lISTENER;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // The listener must be non-null; it is called without a check.
        CompileListener3 lISTENER = this.listener;
        float max = this.progress;
        TraceSection.begin("NLEExporterImplPublic$innerSetInfoListener$1@3196.onInfoCallback$2L");
        lISTENER.onCompileProgress(max);
        TraceSection.end("NLEExporterImplPublic$innerSetInfoListener$1@3196.onInfoCallback$2L");
    }
}

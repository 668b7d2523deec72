/*
 * Completion action that logs the operation name with " done - cost:" and the elapsed milliseconds
 * under the given tag, measuring from the start time held in elapsed.
 */
package app.ui;

public final class PerformanceLogRunnable implements CompletionAction {
    public final ElapsedTime elapsed;
    public final String operation;
    public final String tag;

    public PerformanceLogRunnable(String str, String str2, ElapsedTime elapsedTime) {
        this.tag = str;
        this.operation = str2;
        this.elapsed = elapsedTime;
    }

    @Override
    public final void run() {
        // The start time is read when run executes, not at construction, so it may be set after
        // this object is built.
        ToolsLog.debug(AlbumAiCategory.TAG, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.operation).append(" done - cost:").append(System.currentTimeMillis() - this.elapsed.element).append("ms")));
    }
}

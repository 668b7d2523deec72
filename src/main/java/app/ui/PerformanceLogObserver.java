/*
 * Value consumer that logs how long a "resolve" operation took, ignoring the value it receives.
 */
package app.ui;

public final class PerformanceLogObserver<T> implements ValueConsumer {
    public final ElapsedTime elapsed;
    public final String operation;
    public final String tag;

    public PerformanceLogObserver(String str, ElapsedTime elapsedTime) {
        this.tag = str;
        this.operation = "resolve";
        this.elapsed = elapsedTime;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AlbumAiUtilsKt@ffbf.logPerformance$4");
        // elapsed.element is read when accept runs; with a start of 1000 and a clock of 1250 the
        // message reads "resolve done - cost:250ms".
        ToolsLog.debug(AlbumAiCategory.TAG, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.operation).append(" done - cost:").append(System.currentTimeMillis() - this.elapsed.element).append("ms")));
        TraceLogger.end("AlbumAiUtilsKt@ffbf.logPerformance$4");
    }
}

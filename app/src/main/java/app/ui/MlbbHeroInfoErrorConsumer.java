/*
 * Logs a failed hero-info report to Logger26.logError, with the throwable's message after a fixed
 * prefix, between trace begin and end calls that use one label.
 */
package app.ui;

public final class MlbbHeroInfoErrorConsumer<T> implements Consumer2 {
    public static final MlbbHeroInfoErrorConsumer INSTANCE = new MlbbHeroInfoErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameMLBBHeroInferModule@7906.reportMLBBHeroInfoToServer$disposable$2");
        // t must be a non-null Throwable, or the cast or the getMessage call throws.
        Throwable throwable = (Throwable) t;
        Logger26.logError("GameMLBBHeroInferModule", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("reportMLBBHeroInfoToServer throwable, message=")
                .append(throwable.getMessage())));
        TraceLogger.end("GameMLBBHeroInferModule@7906.reportMLBBHeroInfoToServer$disposable$2");
    }
}

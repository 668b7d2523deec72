/*
 * Error consumer for the AI rewrite module's observation setup. It logs the received object twice,
 * once as "initObserve error" and once with an "AIRewriteModule" prefix, between matching trace
 * begin and end markers. The object is appended with no separator, so a value printing as "E" is
 * logged as "initObserve errorE".
 */
package app.ui;

public final class InitObserveErrorHandler<T> implements Consumer2 {
    public static final InitObserveErrorHandler INSTANCE = new InitObserveErrorHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AIRewriteModule@ac9e.initObserve$2");
        AIRewriteLogger.log("AIRewriteModule", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initObserve error").append(obj)));
        AIRewriteLogger.log("AIRewriteModule", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AIRewriteModule initObserve error").append(obj)));
        TraceLogger.end("AIRewriteModule@ac9e.initObserve$2");
    }
}

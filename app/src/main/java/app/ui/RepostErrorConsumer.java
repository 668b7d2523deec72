/*
 * Error handler for the repost strategy check: casts the received value to Throwable and logs its
 * message together with the throwable under the LiveRepostManager tag, inside a trace span.
 */
package app.ui;

public final class RepostErrorConsumer<T> implements Consumer2 {
    public static final RepostErrorConsumer INSTANCE = new RepostErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveRepostManager@c2f7.requestStrategyCheck$2");
        Throwable throwable = (Throwable) obj;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("strategyCheck error: ");
        newBuilder.append(throwable.getMessage());
        LiveLogger.error("LiveRepostManager", StringBuilderUtils.build(newBuilder), throwable);
        TraceLogger.end("LiveRepostManager@c2f7.requestStrategyCheck$2");
    }
}

/*
 * Logs a follow-observer error under the RankListUserViewBinder tag, passing the message prefixed
 * with "throwable occurs: " and the bare message; a null throwable logs "throwable occurs: null"
 * and a null message.
 */
package app.ui;

public final class RankListFollowErrorConsumer<T> implements ValueConsumer {
    public static final RankListFollowErrorConsumer INSTANCE = new RankListFollowErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveShowRankListUserViewBinder@16cb.initFollowObserver$5");
        Throwable th = (Throwable) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("throwable occurs: ");
        LinkMicALogger.e("RankListUserViewBinder", StringBuilderUtils.build(builder.append(th != null ? th.getMessage() : null)), th != null ? th.getMessage() : null, null);
        TraceLogger.end("LiveShowRankListUserViewBinder@16cb.initFollowObserver$5");
    }
}

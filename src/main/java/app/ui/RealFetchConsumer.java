/*
 * Stream side step that receives the item list and feed extra as a pair, wraps them in a
 * ConfigSource3 and copies the extra's log_pb onto each item through FeedItemUtils.fillLogPb.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;

import java.util.List;

import kotlin.Pair;

public final class RealFetchConsumer<T> implements Consumer2 {
    public static final RealFetchConsumer INSTANCE = new RealFetchConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FeedApiManager@9905.realFetchFeedData$6");
        Pair pair = (Pair) obj;
        FeedItemUtils.fillLogPb(new ConfigSource3((List) pair.getFirst(), (FeedExtra) pair.getSecond()));
        TraceLogger.end("FeedApiManager@9905.realFetchFeedData$6");
    }
}

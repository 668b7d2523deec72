/*
 * Consumer that ignores its argument and calls RedDotPolling.requestPolling each time, wrapped in
 * trace begin and end markers; INSTANCE is shared.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.request.RedDotPolling;

/**
 * 小红点轮询
 */
public final class RedDotPollingConsumer<T> implements Consumer2 {

    public static final RedDotPollingConsumer INSTANCE = new RedDotPollingConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RedDotPolling@1325.polling$2");
        RedDotPolling.requestPolling();
        TraceLogger.end("RedDotPolling@1325.polling$2");
    }
}

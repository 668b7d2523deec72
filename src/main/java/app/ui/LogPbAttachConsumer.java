/*
 * A side-effect step for a paging response: it copies the response FeedExtra's logPb, as a string,
 * onto each FeedItem in the list.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

import X._0FfG;

public final class LogPbAttachConsumer<T> implements _0FfG {
    public static final LogPbAttachConsumer INSTANCE = new LogPbAttachConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("PagingLoadCallbackImpl@669e.createObservable$3");
        Pair pair = (Pair) ((ResultWrapper) o).value;
        // An empty list skips the loop, and a null logPb leaves each item's existing value in
        // place.
        if (!ListUtils.isEmpty((List) pair.first)) {
            for (FeedItem feedItem : (List<FeedItem>) pair.first) {
                if (((FeedExtra) pair.second).getLogPb() != null) {
                    feedItem.logPb = ((FeedExtra) pair.second).getLogPb().toString();
                }
            }
        }
        TraceSection.end("PagingLoadCallbackImpl@669e.createObservable$3");
    }
}

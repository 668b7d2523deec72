/*
 * Source for the async filter in FeedRecentGidFilterManager. On subscribe it runs
 * findConsumedAwemes on the captured list, emits that single list of (index, Aweme) pairs and then
 * completes, all between FilterResult begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import X._03aq;
import X._03sK;

import java.util.List;

public final class FilterObservableSource<T> implements _03aq {
    public final FeedRecentGidFilterManager this$0;
    public final List<Aweme> $this_filterFYPByRecentGidAsync;

    public FilterObservableSource(FeedRecentGidFilterManager feedRecentGidFilterManager, List<Aweme> list) {
        this.this$0 = feedRecentGidFilterManager;
        this.$this_filterFYPByRecentGidAsync = list;
    }

    @Override
    public final void subscribe(_03sK emitter) {
        FilterResult.begin("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$1");
        emitter.onNext(this.this$0.findConsumedAwemes(this.$this_filterFYPByRecentGidAsync));
        emitter.onComplete();
        FilterResult.end("FeedRecentGidFilterManager@757c.filterFYPByRecentGidAsync$task$1");
    }
}

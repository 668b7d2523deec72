/*
 * Single-value source that, when subscribed, fetches detail data for a set of ids in one call and
 * emits the response through the emitter.
 */
package app.ui;

import com.ss.android.ugc.aweme.DetailFeedService;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;

public final class DetailFeedSingle<T> implements ResponseSource {
    public final CopyOnWriteArraySet<String> requestedIds;

    public DetailFeedSingle(CopyOnWriteArraySet<String> copyOnWriteArraySet) {
        this.requestedIds = copyOnWriteArraySet;
    }

    @Override
    public final void subscribe(ResolveEmitter resolveEmitter) throws JSONException {
        // The ids are joined when subscribe runs, so any ids added to the set up to that moment
        // are part of the request.
        String ids = ListUtils17.join(this.requestedIds);
        resolveEmitter.onSuccess(((DetailFeedService) DetailBatchFetcher.detailFeedService.getValue()).fetchAwemeDetailWithSource(ids, null));
    }
}

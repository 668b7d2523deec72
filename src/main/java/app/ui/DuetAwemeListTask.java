/*
 * Fetches one page of videos for an anchor on call. It gets the client that RetrofitFactory2 holds
 * for the API host, creates a DuetApi from it, and blocks on the future it returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class DuetAwemeListTask<V> implements Callable {
    public final String $anchorId;
    public final long $cursor;
    /**
     * The page size is fixed at 20 and is widened to long for the request.
     */
    public final int $count = 20;
    public final String $topItemIds;

    public DuetAwemeListTask(String anchorId, long cursor, String topItemIds) {
        this.$anchorId = anchorId;
        this.$cursor = cursor;
        this.$topItemIds = topItemIds;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        TraceSection.begin("DuetAwemeModel@4471.fetchList$1");
        String anchorId = $anchorId;
        long cursor = $cursor;
        long count = $count;
        String topItemIds = $topItemIds;

        String apiHost = Api.API_HOST;
        Retrofit2 client = RetrofitFactory2.getInstance().getClient(apiHost);
        DuetApi api;
        if (client != null) {
            api = client.create(DuetApi.class);
        } else {
            api = null;
        }
        // The anchor type is passed as 37; get() waits for the response and rethrows a failure
        // wrapped in ExecutionException.
        Object result = api.fetchAnchorAwemes(anchorId, cursor, count, topItemIds, 37).get();
        TraceSection.end("DuetAwemeModel@4471.fetchList$1");
        return result;
    }
}

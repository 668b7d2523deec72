/*
 * Runs one search through AnchorSearchApi as a Callable and returns its result. The page size
 * comes from the shared model, and the keyword and page are captured at construction. The work
 * sits inside a TraceLogger span.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AnchorSearchTask<V> implements Callable {
    public final AnchorSearchModel model;
    public final String keyword;
    public final int page;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        TraceLogger.begin("AnchorSearchModel@a8a2.fetchList$1");

        int pageSize = this.model.pageSize;

        AnchorSearchApi anchorSearchApi = ApiClients.retrofit.create(AnchorSearchApi.class);

        // get() blocks until the response arrives, so call() should run off the UI thread.
        Object result = anchorSearchApi.search(pageSize, this.keyword, this.page, 20).get();

        TraceLogger.end("AnchorSearchModel@a8a2.fetchList$1");
        return result;
    }

    public AnchorSearchTask(AnchorSearchModel model, String keyword, int page) {
        this.model = model;
        this.keyword = keyword;
        this.page = page;
    }
}

/*
 * Callable that passes args[0], cast to String, to FeedActionApi, inside a trace section, and
 * returns that id. With two arguments it calls the two-argument form with args[1] as a Boolean;
 * otherwise it calls the one-argument form.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.api.FeedActionApi;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ItemDeleteCall implements Callable {
    public final Object[] args;

    public ItemDeleteCall(final Object[] args) {
        this.args = args;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        TraceLogger.begin("ItemDeleteModel@4b84.sendRequest$1");
        String id = (String) args[0];
        if (args.length == 2) {
            FeedActionApi.LIZIZ(id, (Boolean) args[1]);
        } else {
            FeedActionApi.LIZ(id);
        }
        TraceLogger.end("ItemDeleteModel@4b84.sendRequest$1");
        return id;
    }
}

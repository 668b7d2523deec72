/*
 * Function0 that, when invoked, hands a FeedRequestRunnable built from its params, tag and
 * callback to the upload executor. It returns Unit without waiting for that runnable to run.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ExecutorSubmitTask extends LambdaBase implements Function0 {
    public final FeedRequestParams3 params;
    public final Function0<JSONObject> callback;
    public final String tag;

    public ExecutorSubmitTask(FeedRequestParams3 params, String tag, Function0 callback) {
        super(0);
        this.callback = callback;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        ExecutorService executor = EventLogger13.getUploadExecutor();
        Function0<JSONObject> callbackValue = this.callback;
        String tagValue = this.tag;
        FeedRequestParams3 paramsValue = this.params;
        // execute only queues the work, so anything the runnable throws does not reach the caller
        // of invoke.
        executor.execute(new FeedRequestRunnable(paramsValue, tagValue, callbackValue));
        return Unit.INSTANCE;
    }
}

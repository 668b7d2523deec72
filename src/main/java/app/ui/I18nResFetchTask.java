/*
 * Fetches one resource URL through the owner's Forest instance with a synchronous request and
 * reports the outcome to a callback as a Result2. fetch builds and executes the request. It turns
 * each outcome into either a success holding the URL and the response text, or a failure holding
 * an exception. Every path invokes the callback once and then returns. run wraps fetch in trace
 * markers and drops only the throwables that ExceptionFilter says to ignore.
 */
package app.ui;

import com.bytedance.forest.Forest;
import com.bytedance.forest.model.RequestParams;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class I18nResFetchTask implements Runnable {

    public final ForestOwner forestOwner;

    public final String url;

    public final Function1<Result2<Pair<String, String>>, Unit> callback;

    public I18nResFetchTask(ForestOwner forestOwner, String str, Function1<? super Result2<Pair<String, String>>, Unit> function1) {
        this.forestOwner = forestOwner;
        this.url = str;
        this.callback = (Function1<Result2<Pair<String, String>>, Unit>) (Function1) function1;
    }

    public final void fetch() {
        Forest forest = this.forestOwner.forestInstance;
        RequestParams params = new RequestParams(null, 1, null);
        params.onlyOnline = true;
        SyncRequest syncRequestCreateSyncRequest = forest.createSyncRequest(this.url, params);
        // When Forest returns no request, the callback gets a failure and nothing is executed.
        if (syncRequestCreateSyncRequest == null) {
            Function1<Result2<Pair<String, String>>, Unit> function1 = this.callback;
            ResultFailure failure = new ResultFailure(new RuntimeException("Create sync request failed!"));
            Result2.constructor_impl(failure);
            function1.invoke(Result2.box_impl(failure));
            return;
        }
        Object response;
        // Any throwable from execute is caught and wrapped, so it reaches the callback as a
        // failure instead of escaping fetch.
        try {
            response = syncRequestCreateSyncRequest.execute();
            // On success the raw response object is itself the result value; only a ResultFailure
            // counts as a failure when exceptionOrNull_impl checks it below.
            Result2.constructor_impl(response);
        } catch (Throwable th) {
            response = new ResultFailure(th);
            Result2.constructor_impl(response);
        }
        Function1<Result2<Pair<String, String>>, Unit> function12 = this.callback;
        Throwable error = Result2.exceptionOrNull_impl(response);
        if (error == null) {
            ResourceResponse2 resourceResponse2 = (ResourceResponse2) response;
            if (resourceResponse2 != null) {
                byte[] bytes = resourceResponse2.getBytes();
                if (bytes != null) {
                    String str = new String(bytes, Charsets.UTF_8);
                    // Text that is empty or only whitespace is reported as a failure and is not
                    // delivered.
                    if (StringsKt.isBlank(str)) {
                        Function1<Result2<Pair<String, String>>, Unit> function13 = this.callback;
                        ResultFailure failure = new ResultFailure(new RuntimeException("Response is blank!"));
                        Result2.constructor_impl(failure);
                        function13.invoke(Result2.box_impl(failure));
                        return;
                    }
                    Function1<Result2<Pair<String, String>>, Unit> function14 = this.callback;
                    // The URL is paired with the text so the receiver can tell which request the
                    // text belongs to.
                    Pair<String, String> pair = new Pair<>(this.url, str);
                    Result2.constructor_impl(pair);
                    function14.invoke(Result2.box_impl(pair));
                    return;
                }
            }
            // This is reached when the response or its bytes are null. The message ends in code=0
            // when error info is present and in code=null otherwise, so a null response gives
            // "request res error!code=null".
            Function1<Result2<Pair<String, String>>, Unit> function15 = this.callback;
            RuntimeException exception = new RuntimeException(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("request res error!code=")
                    .append(resourceResponse2 != null && resourceResponse2.errorInfo != null ? Integer.valueOf(0) : null)));
            ResultFailure failure = new ResultFailure(exception);
            Result2.constructor_impl(failure);
            function15.invoke(Result2.box_impl(failure));
            return;
        }
        ResultFailure failure = new ResultFailure(error);
        Result2.constructor_impl(failure);
        function12.invoke(Result2.box_impl(failure));
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("I18nResFetcher@fd07.fetcher$1$1");
        try {
            fetch();
        } catch (Throwable th) {
            // Only throwables that the filter does not ignore propagate out of run; the rest are
            // dropped here.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("I18nResFetcher@fd07.fetcher$1$1");
    }
}

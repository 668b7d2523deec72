/*
 * Fills the JSONObject passed to invoke with the outcome of one fetch request. It writes the
 * captured enter_from and duration, then the success flag, request and pull type, fetched story
 * count, status code, status message and error, all read from the captured request metadata. A
 * failing put is caught, and invoke returns Unit either way.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class FetchResultReportLambda extends Lambda implements Function1 {
    // Captured variables
    public final long duration;
    public final SkylightRequestMetaData requestMeta;
    public final String enterFrom;

    @Override
    public final Object invoke(Object o1) {
        JSONObject json = (JSONObject) o1;
        String from = enterFrom;
        SkylightRequestMetaData meta = requestMeta;
        long durationValue = duration;

        Object result;
        try {
            json.put("enter_from", from);
            // A null requestMeta throws here, inside the try, so only enter_from is written before
            // the catch.
            json.put("is_success", meta.isSuccess());
            json.put("duration", durationValue);
            json.put("request_type", meta.getRequestType());
            json.put("fetched_story_cnt", meta.getFetchedStoryCount());
            json.put("pull_type", meta.getPullType());
            json.put("status_code", meta.getStatusCode());
            Object statusMsg = meta.getStatusMsg();
            // A null status message or error is written as an empty string, so status_msg and
            // err_msg are present whenever the puts succeed. A non-null error is written through
            // its toString.
            if (statusMsg == null) {
                statusMsg = "";
            }
            json.put("status_msg", statusMsg);
            Throwable err = meta.getError();
            String errMsg = err != null ? err.toString() : null;
            String errMsgStr = "";
            result = json.put("err_msg", errMsg != null ? errMsg : errMsgStr);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }

        Result2.exceptionOrNull_impl(result);
        return Unit.INSTANCE;
    }

    public FetchResultReportLambda(long duration, SkylightRequestMetaData meta, String from) {
        super(1);
        this.enterFrom = from;
        this.requestMeta = meta;
        this.duration = duration;
    }
}

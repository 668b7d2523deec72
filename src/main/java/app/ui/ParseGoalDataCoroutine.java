/*
 * Coroutine body that turns a JSON string into goal data. It reads the string field
 * live_goal_indicator_stream_goal from the top-level object and deserializes that field with the
 * shared Gson into GetResponse.Data. Any throwable from parsing or mapping is logged and gives a
 * null result instead of propagating, so callers must handle null. invoke builds a fresh instance
 * through create and runs it directly with Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.goal.model.GetResponse;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.livesdk.wishlistv2.LiveStreamGoalPresenter$getGoalInfo$1$2$1$data$1", f = "LiveStreamGoalPresenter.kt", l = {}, m = "invokeSuspend")
public final class ParseGoalDataCoroutine extends SuspendLambda implements Function2 {
    public final String json;

    public ParseGoalDataCoroutine(String str, Continuation<? super ParseGoalDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.json = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GetResponse.Data data;
        TraceLogger.begin("LiveStreamGoalPresenter@dd38.getGoalInfo$1$2$1$data$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value throws here, outside the try, so this failure is not turned into
        // null.
        ResultUtils.throwOnFailure(obj);
        try {
            // Malformed JSON makes the JSONObject constructor throw, and the catch below turns
            // that into a null result.
            String string = JSONObjectProtectorUtils.getString(new JSONObject(this.json), "live_goal_indicator_stream_goal");
            data = (GetResponse.Data) OutreachGsonHolder.gson.fromJson(string, GetResponse.Data.class);
        } catch (Throwable th) {
            Logger26.logError(th);
            data = null;
        }
        TraceLogger.end("LiveStreamGoalPresenter@dd38.getGoalInfo$1$2$1$data$1");
        return data;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseGoalDataCoroutine(this.json, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationImpl) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

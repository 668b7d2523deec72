/*
 * Coroutine that turns the captured JSON string into a LocalFaceStretchData and returns that
 * object as the coroutine's result rather than Unit. Parsing goes through GsonHolder3.fromJson.
 * Any Exception raised there is swallowed and replaced by a LocalFaceStretchData holding a new
 * empty list, so malformed text still yields an object. create copies the string into a new
 * instance for a new completion, and invoke runs it at once.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Coroutine that parses LocalFaceStretchData from a string, falling back to empty data when parsing fails.
@DebugMetadata(
    c = "com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData$Companion$fromStr$2",
    f = "FaceStretchData.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FaceStretchParseTask extends SuspendLambda implements Function2 {

    // JSON text to parse; create passes it unchanged to each new instance.
    public final String json;

    public FaceStretchParseTask(String json, Continuation<? super FaceStretchParseTask> continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FaceStretchParseTask(json, (Continuation<? super FaceStretchParseTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("LocalFaceStretchData$Companion@2821.fromStr$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        LocalFaceStretchData parsed;
        try {
            GsonHolder3 gson = GsonHolder3.INSTANCE;
            String jsonData = this.json;
            gson.getClass();
            parsed = (LocalFaceStretchData) GsonHolder3.fromJson(jsonData, LocalFaceStretchData.class);
        } catch (Exception e) {
            parsed = new LocalFaceStretchData(new ArrayList());
        }

        // The trace section is closed on both the parsed path and the fallback path, because a
        // caught exception still falls through to here.
        TraceSection.end("LocalFaceStretchData$Companion@2821.fromStr$2");
        return parsed;
    }
}

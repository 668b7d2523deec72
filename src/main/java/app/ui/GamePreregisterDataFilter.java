/*
 * Turns a successful response into a filtered JSON update. It serializes the response payload,
 * parses it as a JSONObject and copies across only the keys listed in the service's allowedKeys.
 * It then launches a GamePreregisterDispatch on the main dispatcher, in the service host page's
 * scope, to deliver the result. Because the success consumer launches this block on a different
 * dispatcher, parsing and delivery run in separate contexts.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;
import com.google.gson.k;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.ResumableImpl;

@SuspendTrace(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.impl.GamePreregisterService$callUpdateData$1$1", f = "GamePreregisterService.kt", l = {}, m = "invokeSuspend")
public final class GamePreregisterDataFilter extends SuspendBlock implements Function2 {
    public final ExtraBaseResponse<RawGameDetailHomeResponse$ResponseData> response;
    public final Function1<JSONObject, Unit> onUpdate;
    public final GamePreregisterService service;

    public GamePreregisterDataFilter(ExtraBaseResponse<RawGameDetailHomeResponse$ResponseData> response, GamePreregisterService service, Function1<? super JSONObject, Unit> onUpdate, Resumable<? super GamePreregisterDataFilter> continuation) {
        this.response = response;
        this.service = service;
        this.onUpdate = (Function1<JSONObject, Unit>) onUpdate;
        super(2, (Resumable) continuation);
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        return (Resumable<Unit>) (Resumable) new GamePreregisterDataFilter(this.response, this.service, this.onUpdate, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumableImpl) (Object) create(obj, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("GamePreregisterService@ff4c.callUpdateData$1$1");
            CoroutineMarkers.getSuspendedMarker();
            ResultChecks.checkResult(obj);
            RawGameDetailHomeResponse$ResponseData data = this.response.data;
            k payload;
            String json;
            // A missing data object, a missing payload or a null string all fall back to an empty
            // object, so listeners still receive an empty update rather than nothing.
            if (data == null || (payload = data.data) == null || (json = payload.toString()) == null) {
                json = "{}";
            }
            // Malformed JSON throws JSONException here; the catch below rethrows it unchecked, and
            // the trace span is not ended.
            JSONObject source = new JSONObject(json);
            JSONObject filtered = new JSONObject();
            Iterator<String> keys = source.keys();
            GamePreregisterService gamePreregisterService = this.service;
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys absent from allowedKeys are dropped: with payload {"a":1,"b":2} and
                // allowedKeys {a}, filtered becomes {"a":1}. Values are read with opt and stored
                // unchanged, so nested objects keep their structure.
                if (gamePreregisterService.allowedKeys.contains(key)) {
                    filtered.put(key, source.opt(key));
                }
            }
            CoroutineContextHolder scope = this.service.host.getPage().getCoroutineScope();
            PrimaryDispatcher primaryDispatcher = CoroutineDispatchers.PRIMARY;
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            // Delivery is handed to the main dispatcher rather than run here, so listeners and
            // onUpdate receive the filtered object in that dispatcher's context.
            CoroutineLauncher.launchDefault(scope, mainDispatcher, null, new GamePreregisterDispatch(this.service, this.onUpdate, filtered, null), 2);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("GamePreregisterService@ff4c.callUpdateData$1$1");
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

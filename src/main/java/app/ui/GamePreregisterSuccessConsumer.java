/*
 * Starts handling of a successful update response. It logs the success and launches a
 * GamePreregisterDataFilter on the default dispatcher in the host page's coroutine scope, passing
 * on the response and the caller's onUpdate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GamePreregisterSuccessConsumer<T> implements ValueConsumer {
    public final Function1<JSONObject, Unit> onUpdate;
    public final GamePreregisterService service;

    public GamePreregisterSuccessConsumer(GamePreregisterService service, Function1<? super JSONObject, Unit> onUpdate) {
        this.service = service;
        this.onUpdate = (Function1<JSONObject, Unit>) onUpdate;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePreregisterService@ff4c.callUpdateData$1");
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        Logger.info("GamePreregisterService", "callUpdateData onSuccess");
        // accept only starts the filtering and returns; onUpdate runs later, after parsing and the
        // switch to the main dispatcher.
        CoroutineLauncher.launchDefault(this.service.host.getPage().getCoroutineScope(), CoroutineDispatchers.DEFAULT, null, new GamePreregisterDataFilter(response, this.service, this.onUpdate, null), 2);
        TraceLogger.end("GamePreregisterService@ff4c.callUpdateData$1");
    }
}

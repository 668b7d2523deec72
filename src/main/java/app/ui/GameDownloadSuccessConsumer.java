/*
 * Starts handling of a successful update response. It logs the success and launches a
 * GameDownloadDataFilter on the default dispatcher in the host page's coroutine scope, passing on
 * the response and the caller's onUpdate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GameDownloadSuccessConsumer<T> implements ValueConsumer {
    public final Function1<JSONObject, Unit> onUpdate;
    public final GameDownloadService service;

    public GameDownloadSuccessConsumer(GameDownloadService service, Function1<? super JSONObject, Unit> onUpdate) {
        this.service = service;
        this.onUpdate = (Function1<JSONObject, Unit>) onUpdate;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameDownloadService@d24c.callUpdateData$1");
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        Logger.info("GameDownloadService", "callUpdateData onSuccess");
        // accept only starts the filtering and returns; onUpdate runs later, after parsing and the
        // switch to the main dispatcher.
        CoroutineLauncher.launchDefault(this.service.host.getPage().getCoroutineScope(), CoroutineDispatchers.DEFAULT, null, new GameDownloadDataFilter(response, this.service, this.onUpdate, null), 2);
        TraceLogger.end("GameDownloadService@d24c.callUpdateData$1");
    }
}

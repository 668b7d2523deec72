/*
 * Delivers a filtered JSON update as the last step of the update chain. Every listener in the
 * service's listener set receives it first, then the caller's onUpdate. invoke creates a fresh
 * copy through create and runs it immediately with Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.ResumableImpl;

@SuspendTrace(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.impl.GameDownloadService$callUpdateData$1$1$2", f = "GameDownloadService.kt", l = {}, m = "invokeSuspend")
public final class GameDownloadUpdateDispatch extends SuspendBlock implements Function2 {
    public final JSONObject data;
    public final Function1<JSONObject, Unit> onUpdate;
    public final GameDownloadService service;

    public GameDownloadUpdateDispatch(GameDownloadService service, Function1<? super JSONObject, Unit> onUpdate, JSONObject data, Resumable<? super GameDownloadUpdateDispatch> continuation) {
        this.service = service;
        this.onUpdate = (Function1<JSONObject, Unit>) onUpdate;
        this.data = data;
        super(2, (Resumable) continuation);
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        return (Resumable<Unit>) (Resumable) new GameDownloadUpdateDispatch(this.service, this.onUpdate, this.data, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumableImpl) (Object) create(obj, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameDownloadService@d24c.callUpdateData$1$1$2");
        CoroutineMarkers.getSuspendedMarker();
        ResultChecks.checkResult(obj);
        // The set is read through getValue on each run. All listeners and onUpdate get the same
        // JSONObject instance, so a change one listener makes is seen by later listeners and by
        // onUpdate. Listener order follows the set's iteration order.
        for (Function1 listener : (Iterable<Function1>) (Set) this.service.listeners.getValue()) {
            listener.invoke(this.data);
        }
        this.onUpdate.invoke(this.data);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameDownloadService@d24c.callUpdateData$1$1$2");
        return unit;
    }
}

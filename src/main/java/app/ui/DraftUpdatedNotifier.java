/*
 * A coroutine body that passes the captured update parameters to each registered draft listener
 * through onUpdated, inside a trace section. Unlike the deleted notifier, it walks the registry's
 * live list rather than a copy. invoke goes through create, so each run gets a new instance with
 * the same parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.service.DraftListenerServiceImpl$notifyUpdated$1", f = "DraftListenerServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DraftUpdatedNotifier extends SuspendLambda implements Function2 {
    public final IDraftListener.UpdateParams params;

    public DraftUpdatedNotifier(IDraftListener.UpdateParams updateParams, Continuation<? super DraftUpdatedNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.params = updateParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DraftUpdatedNotifier) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftUpdatedNotifier(this.params, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftListenerServiceImpl@1fc5.notifyUpdated$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        List<IDraftListener> list = DraftListenerRegistry.listeners;
        IDraftListener.UpdateParams updateParams = this.params;
        for (IDraftListener iDraftListener : list) {
            // With null parameters the loop exits on its first pass, so no listener is told; with
            // an empty registry the loop never runs and the result is the same Unit.
            if (updateParams == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("DraftListenerServiceImpl@1fc5.notifyUpdated$1");
                return unit;
            } else if (iDraftListener != null) {
                iDraftListener.onUpdated(updateParams);
            }
        }
        // Reached after every non-null listener has been called.
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("DraftListenerServiceImpl@1fc5.notifyUpdated$1");
        return unit2;
    }
}

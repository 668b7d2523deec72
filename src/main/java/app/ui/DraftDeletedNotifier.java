/*
 * A coroutine body that tells every registered draft listener that a draft was deleted. It reads
 * DraftListenerRegistry.listeners, calls onDeleted with the captured draft on each non-null entry
 * in list order, and returns Unit inside a trace section. invoke goes through create, so each run
 * gets a new instance carrying the same draft.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.service.DraftListenerServiceImpl$notifyDeleted$1", f = "DraftListenerServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DraftDeletedNotifier extends SuspendLambda implements Function2 {
    // Passed to the listeners as it is; this class never checks it for null.
    public final AwemeDraft draft;

    public DraftDeletedNotifier(AwemeDraft awemeDraft, Continuation<? super DraftDeletedNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.draft = awemeDraft;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DraftDeletedNotifier) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftDeletedNotifier(this.draft, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftListenerServiceImpl@1fc5.notifyDeleted$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any listener is called.
        ResultKt.throwOnFailure(obj);
        // Iterates over a copy so listeners may change the registry meanwhile
        List list = CollectionUtils.toList(DraftListenerRegistry.listeners);
        AwemeDraft awemeDraft = this.draft;
        for (IDraftListener iDraftListener : (List<IDraftListener>) list) {
            // Null entries in the registry are skipped instead of stopping the loop.
            if (iDraftListener != null) {
                // An exception thrown by one listener ends the loop, so the listeners after it are
                // not notified.
                iDraftListener.onDeleted(awemeDraft);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftListenerServiceImpl@1fc5.notifyDeleted$1");
        return unit;
    }
}

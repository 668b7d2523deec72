/*
 * Coroutine body whose only work is to call reportDraftEntrance on the captured fragment, between
 * a begin and an end trace call that use the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initHead$1$1", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftBoxHeadTask extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;

    public DraftBoxHeadTask(DraftBoxFragment draftBoxFragment, Continuation<? super DraftBoxHeadTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = draftBoxFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new DraftBoxHeadTask(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke drops its receiver, builds a new instance through create that holds the same
        // fragment, and runs it at once with Unit, so no state carries over between runs.
        return ((DraftBoxHeadTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftBoxFragment@80e.initHead$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.fragment.reportDraftEntrance();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxFragment@80e.initHead$1$1");
        return unit;
    }
}

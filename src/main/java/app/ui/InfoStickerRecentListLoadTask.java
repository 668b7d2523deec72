/*
 * A two-argument suspend lambda holding an InfoStickerRecentCustomListViewModel. create makes a
 * fresh instance with the same view model, and invoke runs that instance with Unit. invokeSuspend
 * rethrows a failed incoming result and otherwise exits by throwing, so neither invokeSuspend nor
 * invoke returns a value to its caller.
 */
package app.ui;

import com.ss.android.ugc.tools.infosticker.repository.internal.recent.InfoStickerRecentCustomListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.tools.infosticker.repository.internal.recent.InfoStickerRecentCustomListViewModel$requestData$6",
        f = "InfoStickerRecentCustomListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InfoStickerRecentListLoadTask extends SuspendLambda implements Function2 {
    public final InfoStickerRecentCustomListViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InfoStickerRecentCustomListViewModel@b860.requestData$6");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here as its own exception, before the throw below.
        ResultUtils.throwOnFailure(result);
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((InfoStickerRecentListLoadTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        // Control never reaches this throw through a normal return from invokeSuspend, since that
        // method always exits by throwing.
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the view model and the new completion carry over.
        return (Continuation<Unit>)(Continuation)(new InfoStickerRecentListLoadTask(this.viewModel, (Continuation)completion));
    }

    public InfoStickerRecentListLoadTask(InfoStickerRecentCustomListViewModel viewModel, Continuation<? super InfoStickerRecentListLoadTask> completion) {
        super(2, (Continuation)completion);
        this.viewModel = viewModel;
    }
}

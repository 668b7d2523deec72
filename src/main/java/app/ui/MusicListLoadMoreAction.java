/*
 * Coroutine body that copies the list's load-more state into a boolean holder. hasError is set to
 * whether getLoadMoreState() is a TaskFail. create rebuilds the action with the same holders and a
 * new continuation, and invoke runs create and then invokeSuspend. The body does not suspend, and
 * TraceLogger begin and end calls with the same label surround it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.assem.report.compose.ReportComposablesKt$MusicList$1$1", f = "ReportComposables.kt", l = {}, m = "invokeSuspend")
public final class MusicListLoadMoreAction extends SuspendLambda implements Function2 {
    public final ComposeScreenScope<ReportMusicItem> listState;
    public final MutableValueHolder<Boolean> hasError;

    public MusicListLoadMoreAction(final ComposeScreenScope<ReportMusicItem> listState, final MutableValueHolder<Boolean> hasError, final Continuation<? super MusicListLoadMoreAction> continuation) {
        super(2, (Continuation)continuation);
        this.listState = listState;
        this.hasError = hasError;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new MusicListLoadMoreAction(this.listState, this.hasError, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CoroutineScope)(Object)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("ReportComposablesKt@2869.MusicList$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure result passed in on resume before any state is touched.
        ResultUtils.throwOnFailure(o);
        // Writes on every run, so a later success clears an earlier error: a fail state gives
        // true, and any other state, including null, gives false.
        this.hasError.setValue(this.listState.getLoadMoreState() instanceof TaskFail);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReportComposablesKt@2869.MusicList$1$1");
        return unit;
    }
}

/*
 * Suspend function of three arguments that merges a toolbar state and a tab state into one
 * CenterViewState. invoke builds a new instance for each call with the given continuation, stores
 * both states in that instance's fields and runs invokeSuspend at once. invokeSuspend reads only
 * those fields, so they must be set before it runs.
 */
package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.component.CenterViewModelDelegate$uiState$1", f = "CenterViewModelDelegate.kt", l = {}, m = "invokeSuspend")
public final class CenterUiStateFunction extends SuspendBlock implements SuspendFunction3 {
    public BasicToolbarState toolbarState;
    public ShareBaseSection tabState;

    public CenterUiStateFunction(final SuspendContinuation<? super CenterUiStateFunction> continuation) {
        super(3, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final BasicToolbarState toolbarState = (BasicToolbarState) o;
        final ShareBaseSection tabState = (ShareBaseSection) o2;
        final SuspendContinuation continuation = (SuspendContinuation) o3;
        // A fresh instance per call means overlapping combinations never share the two state
        // fields.
        final CenterUiStateFunction function = new CenterUiStateFunction(continuation);
        function.toolbarState = toolbarState;
        function.tabState = tabState;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CenterViewModelDelegate@bea0.uiState$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(o);
        final BasicToolbarState qp2 = this.toolbarState;
        final ShareBaseSection b = this.tabState;
        // Both fields pass through unchanged, nulls included, together with the int 2.
        final CenterViewState centerViewState = new CenterViewState(qp2, b, 2);
        TraceLogger.end("CenterViewModelDelegate@bea0.uiState$1");
        return centerViewState;
    }
}

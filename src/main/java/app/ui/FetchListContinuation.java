/*
 * Holds the suspended state of ToplivePageListViewModel.fetchList. When resumed, invokeSuspend
 * stores the incoming result and calls fetchList again with itself as the continuation, so the
 * model carries on from the saved label. The call is wrapped in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel;

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel",
    f = "ToplivePageListViewModel.kt",
    l = {104, 106},
    m = "fetchList"
)
public final class FetchListContinuation extends SuspendContinuationImpl {

	public int label;
	public Object result;
	public boolean refresh;
	public final ToplivePageListViewModel model;

	public FetchListContinuation(final ToplivePageListViewModel model, final Continuation<? super FetchListContinuation> continuation) {
		super(continuation);
		this.model = model;
	}

    @Override
	public final Object invokeSuspend(final Object obj) {
		TraceLogger.begin("ToplivePageListViewModel@1c07.fetchList$1");
		this.result = obj;
		// Setting the sign bit of label flags this call to fetchList as a re-entry through this
		// continuation.
		this.label |= Integer.MIN_VALUE;
		final var result = this.model.fetchList(false, this);
		TraceLogger.end("ToplivePageListViewModel@1c07.fetchList$1");
		return result;
	}
}

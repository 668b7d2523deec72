/*
 * A suspend lambda that cancels the shared scope held in Dispatchers3.scope and returns Unit, with
 * the work wrapped in a trace section. It never suspends. invoke builds a fresh instance on the
 * given completion and runs its body at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.broadcast.stablemode.LiveAnchorDowngradeBus$release$2", f = "LiveAnchorDowngradeBus.kt", l = {}, m = "invokeSuspend")
public final class ReleaseDowngradeBusTask extends SuspendLambda implements Function2 {

	public ReleaseDowngradeBusTask(Continuation<? super ReleaseDowngradeBusTask> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new ReleaseDowngradeBusTask((Continuation) completion);
	}

	@Override
	public Object invoke(Object scope, Object completion) {
		return new ReleaseDowngradeBusTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("LiveAnchorDowngradeBus@2e07.release$2");
		// Only fetched, never compared, because the body contains no suspension point.
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failed resume value is rethrown here, which leaves the scope uncancelled in that case.
		ResultKt.throwOnFailure(result);
		// This cancels the scope shared through Dispatchers3 rather than anything owned by this
		// lambda, so it reaches whatever else was started in that scope.
		Dispatchers3.scope.cancel();
		Unit unit = Unit.INSTANCE;
		TraceSection.end("LiveAnchorDowngradeBus@2e07.release$2");
		return unit;
	}
}

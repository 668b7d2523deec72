/*
 * Coroutine body that calls the owner's follow-repost-show callback once. invoke() builds a fresh
 * instance with create(), discarding the first argument, and runs invokeSuspend(), which rethrows
 * a failed resume result, otherwise calls the callback and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.whitebar.RepostViewFlipper$mobBtn$2", f = "RepostViewFlipper.kt", l = {}, m = "invokeSuspend")
public final class RepostMobButtonContinuation extends SuspendLambda implements Function2 {
	public final RepostBarSwitcher owner;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("RepostViewFlipper@a2ac.mobBtn$2");
		IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultUtils.throwOnFailure(result);
		// getOnFollowRepostShow() returns a no-argument function; its result is discarded.
		this.owner.getOnFollowRepostShow().invoke();
		TraceLogger.end("RepostViewFlipper@a2ac.mobBtn$2");
		return Unit.INSTANCE;
	}

	public RepostMobButtonContinuation(RepostBarSwitcher repostViewFlipper, Continuation<? super RepostMobButtonContinuation> completion) {
		super(2, completion);
		this.owner = repostViewFlipper;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// Only the owner is carried over; the new instance is bound to the given completion.
		return (Continuation<Unit>) (Continuation) new RepostMobButtonContinuation(owner, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RepostMobButtonContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}

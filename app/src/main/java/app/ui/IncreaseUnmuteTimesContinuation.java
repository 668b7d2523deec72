/*
 * Adds one to the per-user count of unmute actions, the partner of the mute counter, in the same
 * Keva store named tt_mute_their_posts_ plus the current user id. It runs as a coroutine body that
 * never suspends. invoke and create build new instances that hold no captured values, so every run
 * does the same work.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
		c = "com.ss.android.ugc.aweme.friendstab.mute.MuteTheirPostsManager$increaseUnmuteTimes$2",
		f = "MuteTheirPostsManager.kt",
		l = {},
		m = "invokeSuspend"
)
public final class IncreaseUnmuteTimesContinuation extends SuspendLambda implements Function2 {

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope argument is ignored; a fresh instance is resumed at once with Unit.
		return new IncreaseUnmuteTimesContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MuteTheirPostsManager@e4c1.increaseUnmuteTimes$2");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failed Result passed in is thrown here, so the counter is left unchanged.
		ResultKt.throwOnFailure(value);
		Keva repo = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tt_mute_their_posts_").append(AccountServiceLocator.getUserService().getCurUserId())));
		// The counter starts from 0 when the key is absent; for example, a stored 2 becomes 3.
		repo.storeInt("key_unmute_times", repo.getInt("key_unmute_times", 0) + 1);
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MuteTheirPostsManager@e4c1.increaseUnmuteTimes$2");
		return result;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new IncreaseUnmuteTimesContinuation((Continuation) continuation);
	}

	public IncreaseUnmuteTimesContinuation(Continuation<? super IncreaseUnmuteTimesContinuation> continuation) {
		super(2, (Continuation) continuation);
	}
}

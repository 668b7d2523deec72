/*
 * Records the current wall-clock time as the last click time in the per-user store
 * tt_mute_their_posts_ plus the user id. It is a coroutine body that does not suspend, and it
 * holds no captured state. IsFirstClickContinuation reads the same key_click_timestamp key, so a
 * value stored here later shows as a non-zero timestamp there.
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
		c = "com.ss.android.ugc.aweme.friendstab.mute.MuteTheirPostsManager$recordClickTimeStamp$2",
		f = "MuteTheirPostsManager.kt",
		l = {},
		m = "invokeSuspend"
)
public final class RecordClickTimestampContinuation extends SuspendLambda implements Function2 {
	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope is unused; the new instance is resumed at once with Unit.
		return new RecordClickTimestampContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MuteTheirPostsManager@e4c1.recordClickTimeStamp$2");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failed Result thrown here leaves the stored timestamp unchanged.
		ResultKt.throwOnFailure(value);
		// Any earlier value is overwritten, so only the latest click time is kept, in milliseconds
		// since the epoch.
		Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tt_mute_their_posts_").append(AccountServiceLocator.getUserService().getCurUserId())))
				.storeLong("key_click_timestamp", System.currentTimeMillis());
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MuteTheirPostsManager@e4c1.recordClickTimeStamp$2");
		return result;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new RecordClickTimestampContinuation((Continuation) continuation);
	}

	public RecordClickTimestampContinuation(Continuation<? super RecordClickTimestampContinuation> continuation) {
		super(2, (Continuation) continuation);
	}
}

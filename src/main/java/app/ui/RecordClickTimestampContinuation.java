package app.ui;

import com.bytedance.keva.Keva;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
		c = "com.ss.android.ugc.aweme.friendstab.mute.MuteTheirPostsManager$recordClickTimeStamp$2",
		f = "MuteTheirPostsManager.kt",
		l = {},
		m = "invokeSuspend"
)
public final class RecordClickTimestampContinuation extends _0mlP implements Function2 {
	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Holds no state, so invoke builds the new instance directly and skips create.
		return new RecordClickTimestampContinuation((_03KS) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MuteTheirPostsManager@e4c1.recordClickTimeStamp$2");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		// The repository name is "tt_mute_their_posts_" plus the current user id, so each account
		// keeps its own value. Stores wall-clock milliseconds and overwrites any earlier
		// timestamp.
		Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tt_mute_their_posts_").append(AccountServiceLocator.getUserService().getCurUserId())))
				.storeLong("key_click_timestamp", System.currentTimeMillis());
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MuteTheirPostsManager@e4c1.recordClickTimeStamp$2");
		return result;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new RecordClickTimestampContinuation((_03KS) continuation);
	}

	public RecordClickTimestampContinuation(_03KS<? super RecordClickTimestampContinuation> continuation) {
		super(2, (_03KS) continuation);
	}
}

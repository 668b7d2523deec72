/*
 * Reads the stored last-click time for the current user from the Keva store tt_mute_their_posts_
 * plus the user id. The value is written into the element of the captured firstClickRef holder
 * rather than returned, so the caller reads it from the holder it passed in. create shares that
 * same holder with each new instance.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._01vE;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.friendstab.mute.MuteTheirPostsManager$isFirstClick$2", f = "MuteTheirPostsManager.kt", l = {}, m = "invokeSuspend")
public final class IsFirstClickContinuation extends _0mlP implements Function2 {
	// An output slot; the body writes the timestamp into its element.
	public final _01vE firstClickRef;

	public IsFirstClickContinuation(_01vE firstClickRef, _03KS<? super IsFirstClickContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.firstClickRef = firstClickRef;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		// The same holder is passed on, so the value written by the new instance can be seen
		// through this reference.
		return (_03KS<Unit>) (_03KS) new IsFirstClickContinuation(firstClickRef, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object value1, Object continuation) {
		return ((IsFirstClickContinuation) create(value1, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MuteTheirPostsManager@e4c1.isFirstClick$2");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		// The key matches the one written by RecordClickTimestampContinuation.
		Keva repo = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tt_mute_their_posts_").append(AccountServiceLocator.getUserService().getCurUserId())));
		// If no click has been recorded, this is 0L; after a record it holds that time in
		// milliseconds, for example a value taken from System.currentTimeMillis().
		firstClickRef.element = repo.getLong("key_click_timestamp", 0L);
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MuteTheirPostsManager@e4c1.isFirstClick$2");
		return result;
	}
}

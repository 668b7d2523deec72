/*
 * Continuation frame for MuteTheirPostsManager.isFirstClick. It keeps the resumed value and a
 * label. When resumed, it saves the value, sets the sign bit of label and calls isFirstClick again
 * with itself, returning that result.
 */
package app.ui;

import X._01vE;
import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
		c = "com.ss.android.ugc.aweme.friendstab.mute.MuteTheirPostsManager",
		f = "MuteTheirPostsManager.kt",
		l = {278},
		m = "isFirstClick"
)
public final class IsFirstClickStateMachine extends _03Yr {

	public _01vE firstClickRef;

	public Object result;
	public int label;
	public final MuteTheirPostsManager manager;

	public IsFirstClickStateMachine(
			final MuteTheirPostsManager manager,
			_03KS<? super IsFirstClickStateMachine> continuation
	) {
		// The caller's continuation is passed to the base class, so this frame continues into it.
		super((_03KS) continuation);
		this.manager = manager;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MuteTheirPostsManager@e4c1.isFirstClick$1");
		this.result = value;
		// Only the top bit is set; the lower label bits are left as they were.
		label |= Integer.MIN_VALUE;
		Object outcome = this.manager.isFirstClick(this);
		TraceLogger.end("MuteTheirPostsManager@e4c1.isFirstClick$1");
		return outcome;
	}
}

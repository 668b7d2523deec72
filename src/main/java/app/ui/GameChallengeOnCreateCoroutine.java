/*
 * Coroutine body with no suspension points: it rethrows a failed incoming result, flushes
 * GameChallengeTaskHandler's task time store when InteractiveTaskSwitch is off, and completes with
 * Unit inside a trace section. invoke and create each build a fresh instance from the given
 * completion, and invoke runs it at once.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.interactive.task.game.GameChallengeChatroomAssem$onCreate$1", f = "GameChallengeChatroomAssem.kt", l = {}, m = "invokeSuspend")
public final class GameChallengeOnCreateCoroutine extends _0mlP implements Function2 {

	public GameChallengeOnCreateCoroutine(_03KS<? super GameChallengeOnCreateCoroutine> completion) {
		super(2, (_03KS) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("GameChallengeChatroomAssem@9678.onCreate$1");
		_07td.LJFF();
		ResultUtils.throwOnFailure(result);

		// The flush runs only when the switch reports disabled; when it is enabled the body does
		// nothing besides tracing.
		if (!InteractiveTaskSwitch.isEnabled()) {
			TaskTimeStore store = GameChallengeTaskHandler.INSTANCE.taskTimeStore;
			store.flush();
		}

		Unit unit = Unit.INSTANCE;
		TraceSection.end("GameChallengeChatroomAssem@9678.onCreate$1");
		return unit;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return new GameChallengeOnCreateCoroutine((_03KS) continuation)
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> completion) {
		return (_03KS<Unit>) (_03KS) new GameChallengeOnCreateCoroutine((_03KS) completion);
	}
}

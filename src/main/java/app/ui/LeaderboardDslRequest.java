/*
 * Coroutine body that posts the leaderboard DSL from the GameLiveLeaderBoardDSLSetting singleton
 * to the host as a success state with no data object. It has no parsing step and no catch, so a
 * throwable from the setting or from postState reaches the coroutine's caller. The body never
 * suspends and runs between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLiveLeaderBoardDSLSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@ContinuationMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.leaderboard.LeaderboardMixPageHost$onRequestDSL$1", f = "LeaderboardMixPageHost.kt", l = {}, m = "invokeSuspend")
public final class LeaderboardDslRequest extends SuspendingLambda implements Function2 {
    public final LeaderboardPageHost host;

    public LeaderboardDslRequest(LeaderboardPageHost leaderboardPageHost, CoroutineContinuation<? super LeaderboardDslRequest> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.host = leaderboardPageHost;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LeaderboardDslRequest(this.host, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LeaderboardMixPageHost@cc27.onRequestDSL$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The DSL string is posted as is, without resolveDsl, with false as the second postState
        // argument like the other hosts.
        this.host.postState(DslResults.success(new DSLModel(GameLiveLeaderBoardDSLSetting.INSTANCE.getDSL(), null)), false);
        Unit unit = Unit.INSTANCE;
        // If anything above throws, this end marker is not reached.
        TraceLogger.end("LeaderboardMixPageHost@cc27.onRequestDSL$1");
        return unit;
    }
}

/*
 * Coroutine block run with a Player3 receiver when playback completes. It resets that player, then
 * restarts it from position zero. When looping is enabled in the holder's UI config, it also
 * launches a PcsMuteLambda in the manager's scope on the player for the manager's active source.
 * create carries the holder and manager into a new instance and sets its scope. invoke chains
 * create and invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayCompletedContinuation extends CoroutineLambda implements Function2 {

    public Object scope;

    public final Player2 playerHolder;

    public final PlayerManager player;

    public PlayCompletedContinuation(Player2 holder, PlayerManager manager, CoroutineContinuation<? super PlayCompletedContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        playerHolder = holder;
        player = manager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        PlayCompletedContinuation playCompCont = new PlayCompletedContinuation(playerHolder, player, (CoroutineContinuation) continuation);
        playCompCont.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) playCompCont;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayCompletedContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceSection.begin("PcsVideoPlayerViewController@65f8.getOnUIPlayListener$1$onPlayCompleted$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Player3 localPlayer = (Player3) this.scope;
        // The state is reset before any loop handling or restart, so both start from a cleared
        // player.
        localPlayer.resetState();
        // The active holder, its source id and the looked-up player may each be null. Any null
        // skips the mute launch but not the restart below.
        if (playerHolder.uiState.config.loop.enabled) {
            Player2 currentPlayerHolder = player.activeHolder;
            if (currentPlayerHolder != null) {
                String id = currentPlayerHolder.getCurrentSourceID();
                if (id != null) {
                    Player3 otherLocalPlayer = player.getPlayer(id);
                    if (otherLocalPlayer != null) {
                        AwemeUtils.launchInScope(otherLocalPlayer, player.scope, new PcsMuteLambda(null));
                    }
                }
            }
        }
        // Seek and play run whether or not looping is enabled.
        localPlayer.seek(0.0f);
        localPlayer.play();
        unit = Unit.INSTANCE;
        TraceSection.end("PcsVideoPlayerViewController@65f8.getOnUIPlayListener$1$onPlayCompleted$1");
        return unit;
    }
}

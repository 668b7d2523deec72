/*
 * Implements the public player API on top of one PlayerInternal, fanning each call out to the raw
 * player, a PlayListenerRouter for view and state handling, and a StrategyPlayer for playlist
 * handling. The constructor wires these together: a PlayController receives the player's UI events
 * and shares the PlaySpeedTracker, and a SoftDecodeMonitor registered on the controller reports
 * fallbacks through the router. Most methods null-check each collaborator and forward the call;
 * calls that touch both the router and the strategy player go to the router first. release tears
 * the wiring down and leaves playController null, so later controller-bound steps are skipped.
 */
package app.ui;

import Y.ARunnableS89S0200000_23;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.playerkit.radar.SimRadar;

import java.util.List;

public final class PlayerImpl extends AbstractPlayerControl implements PlayerApi {

    public final PlayerInternal player;
    public PlayController playController;
    public PlayerEventListener playerEventListener;

    public final StrategyPlayer strategyPlayer;
    public final ReleaseRegistry releaseObserver;
    public final PlayListenerRouter listenerRouter;
    /**
     * Shared with playController as its speedTracker; play sets its current key, and setSpeed
     * records each speed even when no player exists.
     */
    public final PlaySpeedTracker playbackState = new PlaySpeedTracker();
    public final SoftDecodeMonitor softDecodeMonitor;

    public PlayerImpl(PlayerContext pe) {
        // The experiment flag picks a SimPlayerWrapper around a service-created player; otherwise
        // the service's player is used directly. Either way, later calls go through the
        // PlayerInternal interface.
        if (PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().isOpenPlayerReleaseOpt()){
            player = new SimPlayerWrapper(pe);
        } else {
            player = ISimPlayerService.INSTANCE.get().createPlayer(
                    new PlayerCallbacks(pe.context, pe.config, 8));
        }
        playController = new PlayController(playerEventListener,player);
        playController.speedTracker = playbackState;
        if (player != null) {
            // Registers the dispatcher as the player's UI listener; release undoes this by passing
            // null before the player is released.
            player.setUIListener(playController);
        }
        if (player != null) {
            player.setMonitor(AppResources.getMonitor());
        }
        // The perf collector is attached only when either perf-event switch is on, while the event
        // logger below is attached whenever the player exposes perf events.
        if (PlayerFactory.getInstance().getConfig().getSimPlayerConfig().perfEventEnabled()
                || PlayerFactory.getInstance().getConfig().getSimPlayerConfig().perfEventEnabledInPlayRequest()) {
            if (player != null) {
                PerfEventListener prepareTimeOther = player.getPerfEvents();
                if (prepareTimeOther != null) {
                    prepareTimeOther.addListener(new PerfEventCollector());
                }
            }
        }

        if (player != null) {
            PerfEventListener prepareTimeOther = player.getPerfEvents();
            if (prepareTimeOther != null) {
                prepareTimeOther.addLogger(new PlayEventLogger());
            }
        }

        releaseObserver = new ReleaseRegistry();
        // Registered here and unregistered right after super.release in release; the same registry
        // is handed to SimKitStrategyPlayer.
        releaseObserver.register(this);

        // A config switch picks the playlist strategy, and only the SimKit variant receives the
        // release registry.
        strategyPlayer = PlayerFactory.getInstance().getConfig().getCommonConfig().simKitStrategyEnabled()
                ? new SimKitStrategyPlayer(pe,player,playController,releaseObserver)
                : new PlaylistController(pe,player,playController);
        listenerRouter = new PlayListenerRouter(player);
        // Must follow the router's creation, because the monitor keeps the router as the listener
        // it calls on a soft-decode fallback.
        softDecodeMonitor = new SoftDecodeMonitor(player,listenerRouter);
        playController.addCallback(softDecodeMonitor);
        // Runs before any attach, so the controller reaches only the router's default surface
        // listener.
        listenerRouter.setOnPlayListener(playController);
    }

    @Override
    public final void setMuted(boolean mute) {
        PlayerInternal iSimPlayer = this.player;
        if (iSimPlayer != null) {
            iSimPlayer.setMute(mute);
        }
    }

    @Override
    public final void play(PlayerVideo playerVideo) {
        playerVideo.ensureLoaded();
        SimRadar.keyScan("PlayerImpl", "play", null, playerVideo.getKey());
        if (playController != null) {
            playerVideo.getPlayerConfig();
        }
        // The same key feeds the radar scan above and playbackState.currentKey, so speed records
        // made after this call belong to this video.
        playbackState.currentKey = playerVideo.getKey();
        PlayerConfig config1 = playerVideo.getPlayerConfig();
        if (config1 != null) {
            // The config carries a pending task built from this video and this PlayerImpl; when
            // there is no config, no task is set and the video still goes to the router.
            config1.pendingTask = new ARunnableS89S0200000_23(playerVideo, this, 90);
        }
        PlayListenerRouter controlAbility1 = listenerRouter;
        if (controlAbility1 != null) {
            controlAbility1.play(playerVideo);
        }
    }

    @Override
    public final void changePlayerHost(PlayerViewProvider playerHost) {
        // The router is called before the strategy player, the same order used by attach and
        // detach.
        PlayListenerRouter controlAbility = listenerRouter;
        if (controlAbility != null) {
            controlAbility.changePlayerHost(playerHost);
        }
        StrategyPlayer playlistControlAbility = strategyPlayer;
        if (playlistControlAbility != null) {
            playlistControlAbility.changePlayerHost(playerHost);
        }
    }

    @Override
    public final void setEventListener(PlayerViewProvider playerHost) {
        // The radar scan, which reads the container's class name, runs only when the ANR
        // experiment is off; the routing below runs either way.
        if (!PlayerExperiments.instance.optGlobalAppAnr()) {
            FrameLayout playViewContainer = playerHost.getPlayViewContainer();
            SimRadar.keyScan("PlayerImpl", "attach", playViewContainer != null ? playViewContainer.getClass().getSimpleName() : null, playerHost.getSurface());
        }
        PlayListenerRouter controlAbility = listenerRouter;
        if (controlAbility != null) {
            // attachView lets the router pick surface or headless handling from this host before
            // the strategy player sees it.
            controlAbility.attachView(playerHost);
        }

        StrategyPlayer playlistControlAbility = strategyPlayer;
        if (playlistControlAbility != null) {
            playlistControlAbility.attachView(playerHost);
        }
    }

    @Override
    public final void preRender(PlayerMessage marker) {
        // Messages other than PreRenderEvent are ignored.
        if (marker instanceof PreRenderEvent) {
            PlayListenerRouter controlAbility = listenerRouter;
            if (controlAbility != null) {
                controlAbility.preRender(((PreRenderEvent) marker).data);
            }
        }
    }

    @Override
    public final void setUrlList(String sceneId, List<? extends PlayerVideo> playerVideoList) {
        // The list must be non-null, because its size is read for logging before the strategy
        // player is null-checked.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("setPlayList: ").append(playerVideoList.size()));
        SimRadar.keyScan("PlayerImpl", "setPlayList", "sceneID", sceneId, "size", playerVideoList.size());
        StrategyPlayer playlistControlAbility = strategyPlayer;
        if (playlistControlAbility != null) {
            playlistControlAbility.setPlayList(sceneId, (List) playerVideoList);
        }
    }

    @Override
    public final PlayInfoView getPlayInfo() {
        // With no player, the wrapper is built around null; getRenderer and getPlayState follow
        // the same pattern.
        return new PlayInfoWrapper(player != null ? player.getPlayerInfo() : null);
    }

    @Override
    public final void removeEventListener(PlayerViewProvider playerHost) {
        PlayListenerRouter controlAbility = listenerRouter;
        if (controlAbility != null) {
            controlAbility.detachView(playerHost);
        }
        StrategyPlayer playlistControlAbility = strategyPlayer;
        if (playlistControlAbility != null) {
            playlistControlAbility.detachView(playerHost);
        }
    }

    @Override
    public final void addPlayerCallback(PlayerEventListener stateListener) {
        // Replaces the controller's single event listener, unlike addRenderCallback, which goes
        // through addCallback; the field keeps a copy as well.
        playerEventListener = stateListener;
        PlayController playStateDispatcher = playController;
        if (playStateDispatcher != null) {
            playStateDispatcher.eventListener = stateListener;
        }
    }

    @Override
    public final PerfEventsInfo getRenderer() {
        return new PerfEventsWrapper(player != null ? player.getPerfEvents() : null);
    }

    @Override
    public final void removePlayerCallback(PlayerEventListener stateListener) {
        PlayController playStateDispatcher = playController;
        if (playStateDispatcher != null) {
            playStateDispatcher.removeCallback(stateListener);
        }
    }

    @Override
    public final void setPlayUrl(String sceneId) {
        SimRadar.keyScan("PlayerImpl", "clearPlayList", "sceneID", sceneId);
        StrategyPlayer playlistControlAbility = strategyPlayer;
        if (playlistControlAbility != null) {
            playlistControlAbility.clearPlayList(sceneId);
        }
    }

    @StrategyMarker
    @Override
    public final PlayerInternal getMediaInfo() {
        return player;
    }

    @Override
    public final PoolObserver getDisplayInfo() {
        PlayerInternal iSimPlayer2 = player;
        if (iSimPlayer2 != null) {
            return iSimPlayer2.getSimSession();
        }
        return null;
    }

    @Override
    public final void setOptions(PlayerListenerHolder listenerHolder) {
        PlayerInternal iSimPlayer3 = player;
        if (iSimPlayer3 != null) {
            iSimPlayer3.setStateCallback(listenerHolder);
        }
    }

    @Override
    public final void setStreamListener(PlayHook playHook) {
        PlayController playStateDispatcher2 = playController;
        if (playStateDispatcher2 != null) {
            playStateDispatcher2.playHook = playHook;
        }
    }

    @Override
    public final void addRenderCallback(PlayerEventListener stateListener2) {
        PlayController playStateDispatcher3 = playController;
        if (playStateDispatcher3 != null) {
            playStateDispatcher3.addCallback(stateListener2);
        }
    }

    @Override
    public final void setNetworkListener(PerfEventCallback networkListener) {
        PerfEventListener prepareTimeOther3;
        if (player != null && (prepareTimeOther3 = player.getPerfEvents()) != null) {
            // Added to the same perf-event source as the constructor's collector and logger;
            // nothing is added when the player or its perf events are missing.
            prepareTimeOther3.addListener(networkListener);
        }
    }

    @Override
    public final void removeListener(PlayerVideo playerVideo) {
        PlayerInternal iSimPlayer4 = player;
        if (iSimPlayer4 != null) {
            iSimPlayer4.removePlayerListener(PlayCommand.create(playerVideo,null));
        }
    }

    @Override
    public final PlayState getPlayState() {
        return new PlayStateWrapper(player != null ? player.getPlayState() : null);
    }

    @Override
    public final void pause() {
        // Pause and stop reach the raw player and then the strategy player, while resume goes to
        // the router and the strategy player instead.
        PlayerInternal iSimPlayer5 = player;
        if (iSimPlayer5 != null) {
            iSimPlayer5.pause();
        }
        StrategyPlayer playlistControlAbility5 = strategyPlayer;
        if (playlistControlAbility5 != null) {
            playlistControlAbility5.pause();
        }
    }

    @Override
    public final void release() {
        super.release();
        // Teardown order is: unregister, drop the soft-decode monitor from the controller, clear
        // the player's UI listener, drop the controller, then release the player, the router and
        // the strategy player. Clearing the UI listener before releasing the player means the
        // player no longer points at the dispatcher once the dispatcher is dropped.
        releaseObserver.unregister(this);
        PlayController playStateDispatcher5 = playController;
        if (playStateDispatcher5 != null) {
            playStateDispatcher5.removeCallback(softDecodeMonitor);
        }
        PlayerInternal iSimPlayer7 = player;
        if (iSimPlayer7 != null) {
            iSimPlayer7.setUIListener(null);
        }
        // From here on, every method that checks playController skips its controller step; for
        // example, stop(String) no longer records a reason.
        playController = null;
        PlayerInternal iSimPlayer8 = player;
        if (iSimPlayer8 != null) {
            iSimPlayer8.release();
        }
        PlayListenerRouter controlAbility6 = listenerRouter;
        if (controlAbility6 != null) {
            controlAbility6.release();
        }
        StrategyPlayer playlistControlAbility6 = strategyPlayer;
        if (playlistControlAbility6 != null) {
            playlistControlAbility6.release();
        }
    }

    @Override
    public final void reset() {
        PlayerInternal iSimPlayer6 = player;
        if (iSimPlayer6 != null) {
            iSimPlayer6.reset();
        }
    }

    @Override
    public final void resume() {
        PlayListenerRouter controlAbility5 = listenerRouter;
        if (controlAbility5 != null) {
            controlAbility5.resume();
        }
        StrategyPlayer playlistControlAbility5 = strategyPlayer;
        if (playlistControlAbility5 != null) {
            playlistControlAbility5.resume();
        }
    }

    @Override
    public final void seek(float time) {
        PlayerInternal iSimPlayer7 = player;
        if (iSimPlayer7 != null) {
            iSimPlayer7.seek(time);
        }
    }

    @Override
    public final void setLoop(boolean loop) {
        PlayerInternal iSimPlayer8 = player;
        if (iSimPlayer8 != null) {
            iSimPlayer8.setLoop(loop);
        }
    }

    @Override
    public final void setSpeed(float speed) {
        PlayerInternal iSimPlayer9 = player;
        if (iSimPlayer9 != null) {
            iSimPlayer9.setSpeed(speed);
        }
        // Recorded after the player call, whether or not a player exists.
        playbackState.record(speed);
    }

    @Override
    public final void stop() {
        PlayerInternal iSimPlayer10 = player;
        if (iSimPlayer10 != null) {
            iSimPlayer10.stop();
        }
        StrategyPlayer playlistControlAbility10 = strategyPlayer;
        if (playlistControlAbility10 != null) {
            playlistControlAbility10.stop();
        }
    }

    @Override
    public final void stop(String stopReason) {
        PlayerInternal iSimPlayer10 = player;
        if (iSimPlayer10 != null) {
            iSimPlayer10.stop();
        }
        StrategyPlayer playlistControlAbility10 = strategyPlayer;
        if (playlistControlAbility10 != null) {
            playlistControlAbility10.stop();
        }
        PlayController playStateDispatcher10 = playController;
        if (playStateDispatcher10 != null) {
            // On top of the plain stop, marks the controller as not playing and stores the reason;
            // this is skipped once release has nulled the controller.
            playStateDispatcher10.playing = false;
            playStateDispatcher10.stopReason = stopReason;
        }
    }
}

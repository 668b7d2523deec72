/*
 * Drives a SimPlayer for a playlist or a single URL and binds it to the surface of a per-view
 * VideoPlayer3 kept in a ViewHostInfo. setEventListener attaches a view: it creates that view's
 * player and surface listener once, and hands simPlayer a surface that is already valid. After
 * that, playVideo either starts the item at once when surfaceReady is true, or only pre-renders
 * it. Commands go to simPlayer and to the PlaylistController built on it, while the PlayController
 * dispatcher receives the player's UI events. Host info lives either in the view's params under
 * "PlayerHostInfoTag" or in hostInfoByView, and every lookup rechecks the feature flag that
 * chooses between them.
 */
package app.ui;

import app.callables.ViewContainerCallable;

import android.os.Build;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class PlayerController5 extends AbstractPlayerControl {

    public final SimPlayer simPlayer;
    /**
     * Host info per view when the tag flag is off; weak keys let a collected view drop its entry.
     */
    public final WeakHashMap<PlayerViewProvider, ViewHostInfo> hostInfoByView;
    /**
     * When the tag flag is on, marks the views whose params already hold a ViewHostInfo stored by
     * this controller; the value is always the tag key.
     */
    public final WeakHashMap<PlayerViewProvider, String> tagByView;
    public final PlayController dispatcher;
    /**
     * Weak, so keeping the attached view here does not keep it alive; removeEventListener, stop
     * and release all clear it.
     */
    public WeakReference<PlayerViewProvider> viewRef;
    public boolean surfaceReady;
    /** Last item handed over while no surface was ready. */
    public PlayerVideo currentItem;
    /** Set when resume was requested before a surface was ready. */
    public boolean pendingResume;
    public final PlaySpeedTracker playKeyTracker = new PlaySpeedTracker();
    public PlayerEventListener13 listener;
    /**
     * Starts at -1 so the first playVideo call raises it to 0, the value pre-render mode 1 checks
     * for.
     */
    public int playCount = -1;
    public final PlaylistController playlist;

    public PlayerController5(PlayerOptions3 options) {
        // The experiment flag picks the SimPlayer: either a SimPlayerWrapper built from the
        // options, or one made by the SimPlayer service with callbacks carrying the options' tag
        // and callback key.
        boolean useSimPlayerWrapper = PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().isOpenPlayerReleaseOpt();
        if (useSimPlayerWrapper) {
            this.simPlayer = new SimPlayerWrapper(options);
        } else {
            this.simPlayer = PlayerServiceProvider2.getSimPlayerService().createSimPlayer(
                    new PlayerCallbacks(options.tag, false, options.callbackKey, false)
            );
        }
        // The listener field is still null at this point; addPlayerCallback later sets
        // dispatcher.listener directly.
        this.dispatcher = new PlayController(listener, simPlayer);
        // The dispatcher shares playKeyTracker, so keys and speeds recorded by this controller are
        // visible to it.
        dispatcher.speedTracker = playKeyTracker;
        this.simPlayer.setUIListener(dispatcher);
        this.hostInfoByView = new WeakHashMap<>();
        this.tagByView = new WeakHashMap<>();
        // The playlist controller drives the same simPlayer and dispatcher, so playlist commands
        // and direct commands act on one player.
        this.playlist = new PlaylistController(
                options, this.simPlayer, dispatcher
        );
        this.simPlayer.setMonitor(AppResources.getMonitor());
        this.simPlayer.getPerfEvents().addEventLogger(new PlayEventLogger());
    }

    @Override
    public SimPlayer getSimPlayer() {
        return simPlayer;
    }

    @Override
    public PoolObserver getDisplayInfo() {
        return simPlayer.getSimSession();
    }

    @Override
    public void setStreamListener(final PlayHook hook) {
        dispatcher.playHook = hook;
    }

    @Override
    public void setOptions(CacheListener3 holder) {
        this.simPlayer.setStateCallback(holder);
    }

    @Override
    public void setEventListener(PlayerViewProvider view) {
        // Not ready until this view's own surface is confirmed below, even if an earlier view had
        // one.
        this.viewRef = new WeakReference<>(view);
        this.surfaceReady = false;
        view.prepareView();
        FrameLayout container = view.getPlayViewContainer();
        // Without a container nothing is bound and surfaceReady stays false.
        if (container != null) {
            ViewHostInfo hostInfo;
            if (FeatureFlags122.isHostInfoTagEnabled()) {
                // Reuse needs both a tagByView entry and a non-null params value; the params read
                // happens only when the entry exists, and otherwise a fresh ViewHostInfo replaces
                // whatever params held.
                if (!tagByView.containsKey(view)
                        || (hostInfo = (ViewHostInfo) view.getParams().get("PlayerHostInfoTag")) == null) {
                    hostInfo = new ViewHostInfo();
                    view.getParams().put("PlayerHostInfoTag", hostInfo);
                    tagByView.put(view, "PlayerHostInfoTag");
                }
            } else {
                hostInfo = hostInfoByView.get(view);
                if (hostInfo == null) {
                    hostInfo = new ViewHostInfo();
                    hostInfoByView.put(view, hostInfo);
                }
            }
            // Each host info gets its view player once, built either on the main thread through
            // the dispatcher's blocking call or here, with surface-view rendering taken from the
            // render settings.
            if (hostInfo.player == null) {
                if (FeatureFlags122.shouldCreateOnMain()) {
                    hostInfo.player = (VideoPlayer3) PlayerMsgDispatcher.INS.waitRunOnMain(new ViewContainerCallable(container, 10));
                } else {
                    boolean enableSurfaceViewRender = PlayerRenderSettings.config.isUseSurfaceView();
                    hostInfo.player = VideoPlayerWrapper.createPlayer(container, enableSurfaceViewRender);
                }
            }
            // Listeners are added only while the host info has none, so attaching the same view
            // again adds no duplicates; the view's custom lifecycle listener, if present, is added
            // with them.
            if (hostInfo.surfaceListener == null) {
                VideoPlayer3 player = hostInfo.player;
                SurfaceLifecycleListener lifecycleListener = new SurfaceLifecycleListener(this, view, player);
                player.addListener(lifecycleListener);
                if (view.getCustomSurfaceLifecycleListener() != null) {
                    player.addListener(view.getCustomSurfaceLifecycleListener());
                }
                hostInfo.surfaceListener = lifecycleListener;
            }
            VideoPlayer3 player = hostInfo.player;
            // A surface that already exists and is valid goes to simPlayer now, so later playVideo
            // calls start items directly.
            if (player.getSurface() != null && player.getSurface().isValid()) {
                this.surfaceReady = true;
                simPlayer.setSurface(player.getSurface());
            }
        }
    }

    @Override
    public void removeEventListener(PlayerViewProvider view) {
        // Only forgets the view and its host info record; the view player is not released here.
        this.viewRef = null;
        if (FeatureFlags122.isHostInfoTagEnabled()) {
            tagByView.remove(view);
        } else {
            hostInfoByView.remove(view);
        }
    }

    /** Only acts below API 26. */
    public final void setSurfaceActive(boolean active) {
        // From API 26 on this returns at once; below it, the same flag-dependent lookup as
        // setEventListener finds the host info.
        if (Build.VERSION.SDK_INT >= 26) {
            return;
        }
        if (viewRef == null) {
            return;
        }
        ViewHostInfo hostInfo;
        if (FeatureFlags122.isHostInfoTagEnabled()) {
            PlayerViewProvider view = this.viewRef.get();
            if (view == null) {
                return;
            }
            hostInfo = (ViewHostInfo) view.getParams().get("PlayerHostInfoTag");
        } else {
            hostInfo = hostInfoByView.get(this.viewRef.get());
        }
        if (hostInfo == null) {
            return;
        }
        VideoPlayer3 player = hostInfo.player;
        if (player == null) {
            return;
        }
        // pause calls this with true and resume calls it with false.
        if (active) {
            player.prepare();
        } else {
            player.pausePlayback();
        }
    }

    @Override
    public void setUrlList(String pageId, List<PlayerVideo> videos) {
        DebugLog.log(DebugLog.newBuilder().append("setPlayList: ").append(videos.size()));
        playlist.setPlayList(pageId, videos);
    }

    @Override
    public void setPlayUrl(String videoUrl) {
        playlist.setPlayUrl(videoUrl);
    }

    @Override
    public void addPlayerCallback(final PlayerEventListener13 callback) {
        // Only one callback is kept; a later call replaces both this field and the dispatcher's.
        listener = callback;
        dispatcher.listener = listener;
    }

    @Override
    public void removePlayerCallback(PlayerEventListener13 callback) {
        if (dispatcher != null) {
            dispatcher.removePlayerCallback(callback);
        }
    }

    @Override
    public void addRenderCallback(PlayerEventListener13 callback) {
        if (dispatcher != null) {
            dispatcher.addRenderCallback(callback);
        }
    }

    @Override
    public final void playVideo(final PlayerVideo video) {
        // Counted on every call, whether or not a surface is ready.
        playCount++;
        playKeyTracker.currentKey = video.getKey();
        pendingResume = false;
        // With a surface, the item is sent to simPlayer, its extras are stored under its key and
        // the playlist is told; items with hardware decode also mute the renderer.
        if (surfaceReady) {
            simPlayer.addPlayerListener(PlayCommand2.create(video, null));
            PlayController.putPlayParams(video.getKey(), video.getExtras());
            playlist.onPlayItem(video);
            PlayerConfig4 config = video.getConfig();
            if (config != null && config.hardwareDecode) {
                // getRenderer builds a new PerfEventsWrapper over the same perf events on each
                // call.
                getRenderer().mute();
            }
            // Returning here leaves currentItem unchanged, so it only records items handed over
            // without a surface.
            return;
        } else {
            // Only a new key pre-renders; TextUtils.equals treats two null keys as equal, so
            // repeat calls for the current item skip this block.
            if (currentItem == null || !TextUtils.equals(currentItem.getKey(), video.getKey())) {
                int preRenderMode = FeatureFlags122.preRenderMode.getValue();
                boolean shouldPreRender = false;
                // Mode 0 pre-renders every new item, mode 1 only the first call, and any other
                // value none; for example, in mode 1 the second call sees playCount 1 and skips.
                if (preRenderMode == 0) {
                    shouldPreRender = true;
                } else if (preRenderMode == 1 && playCount == 0) {
                    shouldPreRender = true;
                }
                if (shouldPreRender) {
                    if (PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().enableNoSurfacePreRenderWithoutRender()) {
                        video.getConfig().noSurfacePreRender = true;
                    }
                    simPlayer.removePlayerListener(PlayCommand2.create(video, null));
                }
            }
            // The no-surface flag set just before the pre-render call is cleared again here, so it
            // does not stay on the item's config; the startup experiment clears it as well.
            if (PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().enableNoSurfacePreRenderWithoutRender()) {
                video.getConfig().noSurfacePreRender = false;
            }
            if (PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().enableNoSurfacePreRenderWithoutRenderForStartup()) {
                video.getConfig().noSurfacePreRender = false;
            }
        }
        currentItem = video;
    }

    @Override
    public void removeListener(PlayerVideo video) {
        simPlayer.removePlayerListener(PlayCommand2.create(video, null));
    }

    @Override
    public PlayState8 getPlayState() {
        // Wrapped afresh on each call, so two calls never return the same object.
        return new PlayStateWrapper(simPlayer.getPlayState());
    }

    @Override
    public PlayInfoView getPlayInfo() {
        return new PlayInfoWrapper(simPlayer.getPlayerInfo());
    }

    @Override
    public void setNetworkListener(EventListener12 listener) {
        PerfEventReporter events = simPlayer.getPerfEvents();
        events.setNetworkListener(listener);
    }

    @Override
    public PlayerControl2 getRenderer() {
        return new PerfEventsWrapper(simPlayer.getPerfEvents());
    }

    @Override
    public void setMuted(boolean muted) {
        simPlayer.setMute(muted);
    }

    @Override
    public void setLoop(boolean loop) {
        simPlayer.setLoop(loop);
    }

    @Override
    public void resume() {
        setSurfaceActive(false);
        // Cleared first, so pendingResume ends up true only when this call finds no surface.
        pendingResume = false;
        if (surfaceReady) {
            simPlayer.resume();
            playlist.resume();
        } else {
            pendingResume = true;
        }
    }

    @Override
    public void pause() {
        setSurfaceActive(true);
        // Pausing cancels any resume recorded while no surface was ready.
        pendingResume = false;
        simPlayer.pause();
        playlist.pause();
    }

    @Override
    public void setSpeed(float speed) {
        simPlayer.setSpeed(speed);
        // The speed is also recorded in the tracker the dispatcher shares.
        playKeyTracker.recordSpeed(speed);
    }

    @Override
    public void seek(float posMs) {
        simPlayer.seek(posMs);
    }

    @Override
    public void reset() {
        simPlayer.reset();
    }

    @Override
    public void stop() {
        // Detaches the view reference but keeps host info and view players for reuse or release.
        viewRef = null;
        pendingResume = false;
        simPlayer.stop();
        playlist.stop();
    }

    @Override
    public void stop(String reason) {
        viewRef = null;
        pendingResume = false;
        simPlayer.stop();
        playlist.stop();
        // Unlike stop(), this also resets the dispatcher's stopped flag and records the reason.
        dispatcher.stopped = false;
        dispatcher.stopReason = reason;
    }

    @Override
    public void release() {
        super.release();
        viewRef = null;
        pendingResume = false;
        simPlayer.release();
        playlist.release();
        Collection<ViewHostInfo> infos;
        // Host info is gathered from whichever store the flag selects now; in tag mode it is read
        // back from each tracked view's params.
        if (FeatureFlags122.isHostInfoTagEnabled()) {
            Set<PlayerViewProvider> views = tagByView.keySet();
            List<ViewHostInfo> list = new ArrayList<>();
            for (PlayerViewProvider view : views) {
                Object object = view.getParams().get("PlayerHostInfoTag");
                if (object != null) {
                    list.add((ViewHostInfo) object);
                }
            }
            infos = list;
        } else {
            infos = hostInfoByView.values();
        }
        // Every view player found is released; neither host info store is emptied.
        for (ViewHostInfo info : infos) {
            if (info.player != null) {
                info.player.release();
            }
        }
    }

    @Override
    public void onViewChanged(PlayerViewProvider view) {
    }
}

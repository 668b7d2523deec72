/*
 * Playback item that forwards isPlaying, pause, resume, seek and destroy to a PlayerDelegate2
 * created in bind. Until bind runs, the delegate is null, so the forwarded calls do nothing and
 * isPlaying reports false. The other queries return fixed answers: playable, ready and
 * auto-playable, with null detect view, first-frame state, priority and preload. Player view,
 * debug id, time updates and default attachment are handed to CardLifecycle helpers, and the
 * event, callback, listener and metrics setters ignore their arguments.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class PlayerWrapper implements PlayerLifecycle {
    public SearchLiveCore scene;
    public PlayerDelegate2 delegate;

    /**
     * Invokes the supplier once and keeps the resulting core. The same core also provides the data
     * provider for the new delegate, so a core without a data provider reaches the delegate as
     * such.
     */
    public final void bind(Function0<SearchLiveCore> scene) {
        this.scene = scene.invoke();
        SearchLiveCore core = this.scene;
        delegate = new PlayerDelegate2(core, core.getDataProvider());
    }

    @Override
    public final boolean canPlay() {
        return true;
    }

    @Override
    public final View getDetectView() {
        return null;
    }

    @Override
    public final Boolean isFirstFrameReady() {
        return null;
    }

    @Override
    @PlayerViewApi
    public final View getPlayerView() {
        return CardLifecycle.getPlayerView(this);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isPlaying() {
        // The field is read once into a local so the null check and the call use the same
        // instance.
        PlayerDelegate2 playerDelegate = delegate;
        if (playerDelegate != null) {
            return playerDelegate.isPlaying();
        }
        return false;
    }

    @Override
    public final void pausePlayback() {
        PlayerDelegate2 playerDelegate = delegate;
        if (playerDelegate != null) {
            playerDelegate.pausePlayback();
        }
    }

    @Override
    public final void resumePlayback() {
        PlayerDelegate2 playerDelegate = delegate;
        if (playerDelegate != null) {
            playerDelegate.resumePlayback();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seekTo(long ms) {
        PlayerDelegate2 playerDelegate = delegate;
        if (playerDelegate != null) {
            playerDelegate.seekTo(ms);
        }
    }

    @Override
    public final boolean isAutoPlayable() {
        return true;
    }

    @Override
    public final PlayPriority getPriority() {
        return null;
    }

    @Override
    public final PreloadPlayer getPreload() {
        return null;
    }

    @Override
    public final String getDebugId() {
        return CardLifecycle.getDebugId(this);
    }

    @Override
    public final void bindEvents(AutoPlayNextTask channel) {
    }

    @Override
    public final void bindCallback(AutoPlayNextTask callback) {
    }

    @Override
    public final void setPlayableLifecycleListener(PlaybackCallback3 listener) {
    }

    @Override
    public final void setPlayMetrics(ProgressTracker metrics) {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onUpdate(PlayExtraState extra) {
    }

    @Override
    public final void onTimeChanged(long ms, PlayExtraState extra) {
        // Time updates are forwarded only to CardLifecycle; the extra state is unused.
        CardLifecycle.notifyTime(this, ms);
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onDestroy() {
        // Destroys the delegate but keeps the reference, so later forwarded calls still reach the
        // destroyed delegate.
        PlayerDelegate2 playerDelegate = delegate;
        if (playerDelegate != null) {
            playerDelegate.onDestroy();
        }
    }

    @Override
    public final void attachDefaults() {
        CardLifecycle.attach(this);
    }
}

/*
 * Forwards each player-state call to one of two listeners built over the same player, using the
 * surface listener when the host has a view container and the headless one otherwise. attachView
 * is the only place the choice changes, so calls before the first attach go to the surface
 * listener and later calls go to whichever listener the latest attach picked. PlayerImpl hands the
 * router to SoftDecodeMonitor, so soft-decode fallbacks reach the current listener.
 */
package app.ui;

public final class PlayListenerRouter implements PlayStateListener {

    public final SurfacePlayListener surfaceListener;

    public final HeadlessPlayListener headlessListener;

    /**
     * Starts as surfaceListener and is reassigned only in attachView, always to one of the two
     * final listeners, so it is never null in this class.
     */
    public PlayStateListener currentListener;

    public PlayListenerRouter(PlayerInternal player) {
        super();
        this.surfaceListener = new SurfacePlayListener(player);
        this.headlessListener = new HeadlessPlayListener(player);
        this.currentListener = surfaceListener;
    }

    @Override
    public final void onSoftDecodeFallback() {
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.onSoftDecodeFallback();
        }
    }

    @Override
    public final void setOnPlayListener(PlayController playStateDispatcher) {
        // Only the listener that is current at this moment receives the dispatcher; PlayerImpl
        // calls this from its constructor, before any attach, so the surface listener is the one
        // that gets it.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("setOnPlayListener:").append(this.currentListener));
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.setOnPlayListener(playStateDispatcher);
        }
    }

    @Override
    public final void play(PlayerVideo playerVideo) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("play:").append(this.currentListener));
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.play(playerVideo);
        }
    }

    @Override
    public final void changePlayerHost(PlayerViewProvider playerHost) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("changePlayerHost:").append(this.currentListener));
        this.currentListener.changePlayerHost(playerHost);
    }

    @Override
    public final void attachView(PlayerViewProvider playerHost) {
        // Hosts with a view container use the surface listener, others the headless one
        if (playerHost.getPlayViewContainer() != null) {
            this.currentListener = this.surfaceListener;
        } else {
            this.currentListener = headlessListener;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("attach:").append(this.currentListener));
        // Attach is forwarded after the switch, so the newly chosen listener is the one that
        // receives the host.
        this.currentListener.attachView(playerHost);
    }

    @Override
    public final void detachView(PlayerViewProvider playerHost) {
        // Detach goes to the current listener, which is the one picked by the latest attach and
        // not necessarily the one that attached this host.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("detach:").append(this.currentListener));
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.detachView(playerHost);
        }
    }

    @Override
    public final void preRender(PreRenderData preRenderData) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("preRender:").append(this.currentListener));
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.preRender(preRenderData);
        }
    }

    @Override
    public final void release() {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("release:").append(this.currentListener));
        this.surfaceListener.release();
    }

    @Override
    public final void resume() {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("resume:").append(this.currentListener));
        PlayStateListener simStateListener = this.currentListener;
        if (simStateListener != null) {
            simStateListener.resume();
        }
    }
}

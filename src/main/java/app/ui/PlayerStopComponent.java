/*
 * Stops the shared player when detached, unless the panel's player config supplies a player of its
 * own; binding, reset and attach do nothing.
 */
package app.ui;

public final class PlayerStopComponent extends ViewComponent2 implements Resettable2 {

    public final PanelParams hostContext;

    public PlayerStopComponent(PanelParams hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public void bindHost(FeedHostHolder holder, PlayerHostContext ctx) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onAttach(FeedMarker2 visibilityTarget) {
    }

    /**
     * 组件分离时停止绑定的播放器（面板自带播放器时不处理）。
     */
    @Override
    public void onDetach() {
        // When the config carries its own player, that player keeps running and the method returns
        // before touching the host.
        PanelPlayerConfig playerConfig = hostContext.playerConfig;
        if (playerConfig != null && playerConfig.player != null) {
            return;
        }

        PlayerHostContext playerContext = playerHostContext;
        // Host context, root host and binder may each be null; any null ends the method without
        // stopping anything.
        if (playerContext == null) return;
        FeedToolHost playerHost = playerContext.getRootHost();
        if (playerHost == null) return;
        PlayerBinder2 binder = playerHost.getBinder();
        if (binder == null) return;
        Player4 iPlayer = binder.getPlayer();
        if (iPlayer != null) {
            iPlayer.stop();
        }
    }
}

/*
 * Resolves the root host and its binder on attach into fields that subclasses read after calling
 * super.onAttach; each is null when its source is null.
 */
package app.ui;

public abstract class PlayerComponent extends ViewComponent2 {

    public FeedToolHost playerSession;
    public PlayerProvider playerHost;

    @Override
    public void onAttach(FeedMarker2 visibilityTarget) {
        PlayerHostContext hostContext = playerHostContext;
        this.playerSession = hostContext != null ? hostContext.getRootHost() : null;
        this.playerHost = playerSession != null ? playerSession.getBinder() : null;
    }

    @Override
    public void onDetach() {

    }
}

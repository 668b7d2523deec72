/*
 * Forwards each scene change to the panel view's dispatcher as an UpdatePlayToolRunningState
 * action with the scene name and a running flag. The flag is true for START and false for every
 * other state.
 */
package app.ui;

public final class PlayToolStateListener implements SceneListener {
    public final PlayToolPanelView presenter;

    public PlayToolStateListener(PlayToolPanelView playToolPanelView) {
        this.presenter = playToolPanelView;
    }

    @Override
    public final void onSceneChanged(AbilityState2 state, String scene) {
        this.presenter.dispatcher.dispatch(new UpdatePlayToolRunningState(scene, state == AbilityState2.START));
    }
}

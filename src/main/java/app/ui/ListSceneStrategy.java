/*
 * List scene strategy that always returns the single PageSelectedSetter it creates at
 * construction.
 */
package app.ui;

public final class ListSceneStrategy extends SceneStrategy {
    public final PageSelectedSetter listSetter = new PageSelectedSetter();

    @Override
    public final LiveRoomMarker getSetter() {
        return this.listSetter;
    }
}

/*
 * Strategy for the live ultra fast scene that always returns its single LiveUltraFastSetter.
 */
package app.ui;

public final class LiveUltraFastStrategy extends SceneStrategy {
    public final LiveUltraFastSetter liveSetter = new LiveUltraFastSetter();

    @Override
    public final LiveRoomMarker getSetter() {
        return this.liveSetter;
    }
}

/*
 * Grid scene strategy whose setter is always the one DefaultSetter created with the strategy.
 */
package app.ui;

public final class GridStrategy extends SceneStrategy {
    public final DefaultSetter gridSetter = new DefaultSetter();

    @Override
    public final LiveRoomMarker getSetter() {
        return this.gridSetter;
    }
}

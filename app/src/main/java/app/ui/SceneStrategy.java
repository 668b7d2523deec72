/*
 * Base for scene strategies; each one returns the setter object that a scene hands out.
 */
package app.ui;

public abstract class SceneStrategy {
    public abstract LiveRoomMarker getSetter();
}

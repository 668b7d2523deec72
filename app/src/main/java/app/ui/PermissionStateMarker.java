/*
 * Empty marker type; SoundTrackClickHandler only acts when the value is SlowMotionState.
 */
package app.ui;

public interface PermissionStateMarker {
}

/*
 * Empty marker type; SoundTrackClickHandler checks its values with instanceof SelectedItem3.
 */
package app.ui;

public interface PermissionMarker2 {
}

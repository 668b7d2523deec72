/*
 * Marker interface with no members; SceneUtils.findShortVideoScene looks for scenes that implement
 * it.
 */
package app.ui;

public interface ActivityResultListener3 extends SceneMarker {
}

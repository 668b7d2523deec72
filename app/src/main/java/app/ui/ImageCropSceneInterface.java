/*
 * Declares no members of its own; it only extends ComponentMarker.
 */
package app.ui;

public interface ImageCropSceneInterface extends ComponentMarker {
}

/*
 * Marker type with no members; SceneGeneratorWrapper implements it to carry a scene generator.
 */
package app.ui;

public interface SceneHandle {
}

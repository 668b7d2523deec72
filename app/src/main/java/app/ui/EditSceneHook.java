/*
 * Adds no members to ComponentMarker; it serves only as a separate tag type.
 */
package app.ui;

public interface EditSceneHook extends ComponentMarker {
}

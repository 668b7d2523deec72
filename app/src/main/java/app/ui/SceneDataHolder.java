/*
 * Declares an empty final class; FilterSceneState.bindSceneData takes it as its argument.
 */
package app.ui;

public final class SceneDataHolder {
}

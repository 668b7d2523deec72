/*
 * Abstract base for scene states, subclassed by the idle and active singletons.
 */
package app.ui;

public abstract class SceneState {
}

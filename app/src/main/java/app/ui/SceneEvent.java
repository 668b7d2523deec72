/*
 * Abstract base for scene events, subclassed by the start, stop and resume singletons.
 */
package app.ui;

public abstract class SceneEvent {
}

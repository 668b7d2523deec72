/*
 * Abstract base type whose single member returns the content's TransformState.
 */
package app.ui;

public abstract class ContentState {
    public abstract TransformState getTransform();
}

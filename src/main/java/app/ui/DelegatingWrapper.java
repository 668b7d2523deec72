/*
 * Marker that holds an animation runner as its delegate, set once at construction.
 */
package app.ui;

public final class DelegatingWrapper implements PostModeMarker {
    public final AnimationBase delegate;

    public DelegatingWrapper(AnimationRunner delegate) {
        this.delegate = delegate;
    }
}

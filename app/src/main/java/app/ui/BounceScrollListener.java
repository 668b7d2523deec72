/*
 * Empty marker type; BounceViewPager casts any listener set on it to BounceScrollCallback.
 */
package app.ui;

public interface BounceScrollListener {
}

/*
 * Fixed ZoomStateView that reports follow status 1, always allows zoom and ignores zoom changes.
 */
package app.ui;

public final class DefaultFollowInfo implements ZoomStateView {

    @Override
    public final long getFollowStatus() {
        return 1;
    }

    @Override
    public final boolean isZoomEnabled() {
        return true;
    }

    @Override
    public final void onZoomChanged(String state) {
    }
}

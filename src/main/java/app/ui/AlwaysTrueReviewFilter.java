package app.ui;

/**
 * Filter that always allows fling.
 */
public final class AlwaysTrueReviewFilter extends FlingListener3 {
    @Override
    public final boolean canFling(int velocityX, int velocityY) {
        // Ignores both velocities, so every fling is allowed.
        return true;
    }
}

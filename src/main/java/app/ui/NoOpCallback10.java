/*
 * Implements UpvoteActionCallback as doing nothing on cancel and always reporting not upvoted.
 */
package app.ui;

public final class NoOpCallback10 implements UpvoteActionCallback {

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean isUpvoted() {
        return false;
    }
}

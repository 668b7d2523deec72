/*
 * Forwards pause and resume callbacks to the shared PlayerManager2 instance.
 */
package app.ui;

public final class AnoleFeedCallback implements BooleanCallback11 {
    @Override
    public final void onPause() {
        PlayerManager2.getInstance().pause();
    }

    @Override
    public final void onResume() {
        PlayerManager2.getInstance().resume();
    }
}

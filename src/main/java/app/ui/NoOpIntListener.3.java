package app.ui;

/**
 * Discards every value, for callers that need a listener but no reaction.
 */
public final class NoOpIntListener implements IntListener {
    @Override
    public final void onValue(int i) {
    }
}

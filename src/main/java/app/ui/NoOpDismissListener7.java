package app.ui;

/**
 * Close listener whose close click does nothing.
 */
public final class NoOpDismissListener7 implements DismissListener {
    @Override
    public final void onCloseClicked() {
    }
}
